package cl.belbetor.ecommerce.data.sources.remoteConfig

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.remoteConfig.mapper.RemoteConfigMapper
import cl.belbetor.ecommerce.data.sources.remoteConfig.remote.RemoteConfigDataSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import unnamed.RemoteConfiguration
import unnamed.RemoteConfigValues

class ConfigRepository @Inject constructor(
    private val remoteConfigDataSource: RemoteConfigDataSource,
    private val mapper: RemoteConfigMapper,
) : ConfigDataSource {
    override suspend fun getRemoteConfiguration(): Result<RemoteConfiguration> {
        return remoteConfigDataSource.getRemoteConfiguration().map(mapper::toDomain)
    }

    override suspend fun loadRemoteConfiguration(): Result<Unit> {
        // Forwarded unchanged, because Unit needs no mapping.
        return remoteConfigDataSource.loadRemoteConfiguration()
    }

    override suspend fun onListenerConfiguration(): Flow<RemoteConfigValues> {
        // The Flow map converts each emitted value while it is being collected, not when this call
        // returns.
        return remoteConfigDataSource.onListenerConfiguration().map(mapper::toDomain)
    }
}
