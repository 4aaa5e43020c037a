package cl.belbetor.ecommerce.data.sources.remoteConfig

import cl.belbetor.ecommerce.data.Result

import kotlinx.coroutines.flow.Flow

import unnamed.K0
import unnamed.r4

interface ConfigDataSource {
    suspend fun getRemoteConfiguration(): Result<K0>
    /**
     * This returns no data, only whether loading succeeded.
     */
    suspend fun loadRemoteConfiguration(): Result<Unit>
    suspend fun onListenerConfiguration(): Flow<r4>
}
