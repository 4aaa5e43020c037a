/*
 * Turns remote configuration replies into domain values.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.mapper

import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.MaintenanceResponse
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.RemoteConfigResponse
import javax.inject.Inject
import unnamed.RemoteConfiguration
import unnamed.RemoteConfigValues

class RemoteConfigMapper @Inject constructor() {
    fun toDomain(response: RemoteConfigResponse): RemoteConfiguration = RemoteConfiguration()

    /**
     * Only an explicit true turns maintenance on: an enabled of false or null both give
     * maintenance = false.
     */
    fun toDomain(response: MaintenanceResponse): RemoteConfigValues = RemoteConfigValues(maintenance = response.enabled == true)
}
