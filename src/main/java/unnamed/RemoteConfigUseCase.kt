package unnamed

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import javax.inject.Inject

/**
 * Loads the configuration from the backend and puts it in force; the listener then emits it.
 */
class RemoteConfigUseCase @Inject constructor(private val configDataSource: ConfigDataSource) {
    suspend operator fun invoke(params: Unit): Result<Unit> = configDataSource.loadRemoteConfiguration()
}
