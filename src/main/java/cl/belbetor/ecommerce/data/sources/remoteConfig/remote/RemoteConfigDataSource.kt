/*
 * Fetches the remote configuration and publishes it through a StateFlow. loadRemoteConfiguration
 * must run before onListenerConfiguration emits anything, and each later load updates the
 * listeners.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.MaintenanceResponse
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.RemoteConfigResponse
import cl.belbetor.ecommerce.data.sources.remoteConfig.service.RemoteConfigService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Keeps the configuration in force: null until the first load, the defaults when that load fails.
 */
@Singleton
class RemoteConfigDataSource @Inject constructor(private val service: RemoteConfigService) {
    private val config = MutableStateFlow<RemoteConfigResponse?>(null)

    suspend fun getRemoteConfiguration(): Result<RemoteConfigResponse> = resultOf { service.getRemoteConfig() }

    suspend fun loadRemoteConfiguration(): Result<Unit> = getRemoteConfiguration().also {
        // On failure the last good config is kept; only a failed first load falls back to
        // RemoteConfigResponse(null), so listeners still get a value, with maintenance off.
        // StateFlow compares data classes by value, so reloading an equal config emits nothing
        // new.
        config.value = it.dataOrNull() ?: config.value ?: RemoteConfigResponse(null)
    }.map { }

    /**
     * filterNotNull holds back emissions until the first load, and a reply without maintenance
     * maps to MaintenanceResponse(null), which the mapper reads as off.
     */
    fun onListenerConfiguration(): Flow<MaintenanceResponse> =
        config.filterNotNull().map { it.maintenance ?: MaintenanceResponse(null) }
}
