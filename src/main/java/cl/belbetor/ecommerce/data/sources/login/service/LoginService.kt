/*
 * Retrofit endpoints of the customer service for logging in as a user or as guest, logging out and
 * changing the password. The suspend calls return Response, so callers can read the status and
 * headers, and the two refresh calls return a plain Call, which can be executed synchronously
 * outside a coroutine.
 */
package cl.belbetor.ecommerce.data.sources.login.service

import cl.belbetor.ecommerce.data.sources.account.entities.ChangePasswordRequest
import cl.belbetor.ecommerce.data.sources.account.entities.ProfileResponse
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Each login answers the profile and sets the session cookie (set-cookie); the refresh calls are
 * the same logins, run by CookieInterceptor for their cookie alone.
 */
interface LoginService {

    @POST(LOGIN)
    suspend fun login(@Body request: LoginRequest): Response<ProfileResponse>

    @POST(GUEST_LOGIN)
    suspend fun guestLogin(): Response<ProfileResponse>

    @POST(LOGOUT)
    suspend fun logout(): Response<Unit>

    @POST(LOGIN)
    fun refreshSessionWithUser(@Body request: LoginRequest): Call<Unit>

    @POST(GUEST_LOGIN)
    fun refreshSessionWithoutUser(): Call<Unit>

    @PUT(PASSWORD)
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<Unit>

    companion object {
        // Paths start with a slash, so Retrofit resolves them against the host of the base URL and
        // drops any path the base URL has.
        private const val LOGIN = "/customer-service/login"
        private const val GUEST_LOGIN = "/customer-service/login/guest"
        private const val LOGOUT = "/customer-service/logout"
        private const val PASSWORD = "/customer-service/password"
    }
}
