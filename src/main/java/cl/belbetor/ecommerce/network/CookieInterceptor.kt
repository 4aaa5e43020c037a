/*
 * Attaches the stored session cookie to requests and renews that session by logging in again,
 * either when OkHttp asks the authenticator to answer a challenge or after the basket service
 * rejects a call. Both paths refresh as a guest when user name and password are both empty,
 * otherwise with encrypted credentials, and keep the first set-cookie value of a successful reply.
 * The value is saved through saveUserSession so later intercept calls send it.
 */
package cl.belbetor.ecommerce.network

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.login.LoginRepository
import cl.belbetor.ecommerce.data.sources.login.entities.LoginRequest
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.domain.base.entities.ServerStatus
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import cl.belbetor.ecommerce.util.encrypt.EncryptData

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class CookieInterceptor @Inject constructor(
    private val preferencesRepository: PreferencesRepository,
    private val loginRepository: LoginRepository,
    private val encryptData: EncryptData
) : Interceptor, Authenticator {

    /**
     * A getter, not a stored value: each read blocks the calling thread on a fresh preferences
     * lookup, so the methods below may see different snapshots.
     */
    private val userData: UserData? get() = runBlocking { preferencesRepository.getUserData().dataOrNull() }

    /**
     * Gives up (null) after one retry, or when no user data is stored, the refresh fails or the
     * response sends no set-cookie.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // priorResponse is set only on responses to a follow-up request, which is how the
        // one-retry limit is detected.
        if (response.priorResponse != null) return null
        var cookie = ""
        userData?.let { user ->
            runBlocking {
                if (user.userName.isEmpty() && user.password.isEmpty()) {
                    val responseLoginRefresh = loginRepository.refreshSessionWithoutUser()
                        .execute()
                    if (responseLoginRefresh.isSuccessful) {
                        responseLoginRefresh.headers().values(SET_COOKIE)
                            .firstOrNull()?.let { token -> cookie = token }
                    }
                } else {
                    val responseLoginRefresh = loginRepository.refreshSessionWithUser(
                        LoginRequest(
                            encryptData.encrypt(user.userName),
                            encryptData.encrypt(user.password)
                        )
                    ).execute()
                    if (responseLoginRefresh.isSuccessful) {
                        responseLoginRefresh.headers().values(SET_COOKIE)
                            .firstOrNull()?.let { token -> cookie = token }
                    }
                }
                // Runs whether or not the refresh succeeded, so a failed refresh overwrites the
                // stored session with an empty string.
                preferencesRepository.saveUserSession(user.copy(session = cookie))
            }
        }
        if (cookie.isEmpty()) return null
        // The retry copies the original request; header() replaces any existing Cookie value
        // instead of adding a second one.
        return response.request.newBuilder()
            .removeHeader(SET_COOKIE)
            .header(
                COOKIE_HEADER,
                cookie
            )
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // With no stored user data the header is still sent, with an empty value.
        requestBuilder.addHeader(COOKIE_HEADER, userData?.session ?: "")
        val response = chain.proceed(requestBuilder.build())

        val code = response.code
        val requestUrl = response.request.url.toString()
        // Only 400 and 401 responses whose URL contains the basket service path start a renewal;
        // other failures pass through untouched.
        val isBasketBadRequest = code == ServerStatus.BAD_REQUEST.value.toInt()
                && requestUrl.contains("/shopping-basket-service")
        val isBasketUnauthorized = code == ServerStatus.UNAUTHORIZED.value.toInt()
                && requestUrl.contains("/shopping-basket-service")

        // The basket service rejected the session: clear it and log in again
        if (isBasketBadRequest || isBasketUnauthorized) {
            userData?.let {
                runBlocking {
                    preferencesRepository.saveUserSession(it.copy(session = ""))
                    // As in authenticate, a guest (no credentials) is refreshed without a user.
                    val responseRefresh = (if (it.userName.isEmpty() && it.password.isEmpty()) {
                        loginRepository.refreshSessionWithoutUser()
                    } else loginRepository.refreshSessionWithUser(
                        LoginRequest(
                            encryptData.encrypt(it.userName),
                            encryptData.encrypt(it.password)
                        )
                    )).execute()
                    if (responseRefresh.isSuccessful) {
                        // also runs even when no set-cookie header came back, so a session "abc"
                        // rejected with 401 is first cleared to "" and stays "" unless the refresh
                        // returns a cookie.
                        responseRefresh.headers().values(SET_COOKIE)
                            .firstOrNull().also { token ->
                                preferencesRepository.saveUserSession(
                                    it.copy(session = token.orEmpty())
                                )
                            }
                    }
                }
            }
        }
        // The rejected response is returned unchanged; only later requests carry the renewed
        // session.
        return response
    }

    companion object {
        /**
         * OkHttp header lookups ignore case, so this lowercase name still matches Set-Cookie.
         */
        const val SET_COOKIE = "set-cookie"
        const val COOKIE_HEADER = "Cookie"
    }
}
