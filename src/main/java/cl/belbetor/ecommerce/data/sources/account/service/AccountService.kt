/*
 * Retrofit endpoints that read (GET) and replace (PUT) the customer profile on a single path. Both
 * answer a raw Response, so callers can read the status and the error body, as bodyOrThrow does.
 */
package cl.belbetor.ecommerce.data.sources.account.service

import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileUpdateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/** The profile of the session's customer (a guest's has only its authType). */
interface AccountService {

    @GET(PROFILE)
    suspend fun getProfile(): Response<ProfileResponse>

    @PUT(PROFILE)
    suspend fun updateProfile(@Body request: ProfileUpdateRequest): Response<ProfileResponse>

    companion object {
        // The leading slash makes Retrofit resolve the path from the host root and ignore any path
        // in the base URL.
        private const val PROFILE = "/customer-service/profile"
    }
}
