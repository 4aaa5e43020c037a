/*
 * Fetches the remote configuration once through ConfigDataSource and returns its Result unchanged.
 * The Unit parameter carries nothing.
 */
package unnamed

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.remoteConfig.ConfigDataSource
import javax.inject.Inject

class GetRemoteConfigUseCase @Inject constructor(private val configDataSource: ConfigDataSource) {
    suspend operator fun invoke(params: Unit): Result<RemoteConfiguration> = configDataSource.getRemoteConfiguration()
}
