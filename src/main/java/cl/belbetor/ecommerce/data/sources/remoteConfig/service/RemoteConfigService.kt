/*
 * Retrofit endpoint for the remote configuration; a non-2xx reply throws HttpException instead of
 * returning a body.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.service

import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.RemoteConfigResponse
import retrofit2.http.GET

interface RemoteConfigService {
    @GET("/config-service/remote-config")
    suspend fun getRemoteConfig(): RemoteConfigResponse
}
