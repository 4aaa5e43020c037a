package unnamed

import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The configuration in force, emitted once it is loaded and again whenever it changes.
 */
class ListenerConfigUseCase @Inject constructor(private val configDataSource: ConfigDataSource) {
    suspend operator fun invoke(params: Unit): Flow<RemoteConfigValues> = configDataSource.onListenerConfiguration()
}
