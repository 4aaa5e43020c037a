/*
 * Contract for remote configuration: read the current configuration, load it, and observe value
 * updates as a Flow.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig

import cl.belbetor.ecommerce.data.Result

import kotlinx.coroutines.flow.Flow

import unnamed.RemoteConfiguration
import unnamed.RemoteConfigValues

interface ConfigDataSource {
    suspend fun getRemoteConfiguration(): Result<RemoteConfiguration>
    suspend fun loadRemoteConfiguration(): Result<Unit>
    suspend fun onListenerConfiguration(): Flow<RemoteConfigValues>
}
