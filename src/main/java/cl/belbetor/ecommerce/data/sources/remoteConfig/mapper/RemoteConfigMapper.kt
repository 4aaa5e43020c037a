package cl.belbetor.ecommerce.data.sources.remoteConfig.mapper

import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.MaintenanceResponse
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.RemoteConfigResponse
import javax.inject.Inject
import unnamed.K0
import unnamed.r4

class RemoteConfigMapper @Inject constructor() {
    fun toDomain(response: RemoteConfigResponse): K0 = K0()

    fun toDomain(response: MaintenanceResponse): r4 = r4(c = response.enabled == true)
}
