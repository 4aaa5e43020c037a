/*
 * Checks the session handling of the client built by TestSession.App. A login stores a SESSION
 * value that lets a later basket request return 200. A stored session overwritten with an invalid
 * value is replaced during the next call, for both a user and a guest. With no stored user, or one
 * that cannot log in, the request ends in 401.
 */
package cl.belbetor.ecommerce.network

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.domain.usecases.preferences.entities.UserData
import cl.belbetor.ecommerce.support.TestSession
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CookieInterceptorTest {

    private lateinit var app: TestSession.App

    /**
     * The backend is reset and a new App is built before each test, so each test begins from the
     * backend's initial data.
     */
    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        TestSession.resetStandIn(context)
        app = TestSession.App(context)
    }

    /**
     * Sends a plain GET to the basket session endpoint synchronously on the test thread through
     * app.client, so its CookieInterceptor handles the call. Callers close the Response with use.
     */
    private fun basket() = app.client.newCall(Request.Builder().url(app.baseUrl + "shopping-basket-service/session").build()).execute()

    @Test
    fun loginStoresTheSessionThatLaterCallsSend() = runBlocking {
        val profile = app.login.login(UserCredential(TestSession.EMAIL, TestSession.PASSWORD)).dataOrNull()!!
        assertEquals(AuthType.REGISTERED, profile.type)
        assertEquals("12345678", profile.identification)
        val user = app.preferences.getUserData().dataOrNull()!!
        assertEquals(TestSession.EMAIL, user.userName)
        // The session is stored as the cookie's name=value text, not only the value.
        assertTrue(user.session.startsWith("SESSION="))
        basket().use { assertEquals(200, it.code) }
    }

    @Test
    fun expiredSessionIsRenewedForUserAndGuest() = runBlocking {
        // Runs the same check twice, first after a user login and then after a guest login.
        // Wrapping both calls as suspend lambdas lets them sit in one list and run inside
        // runBlocking.
        for (login in listOf(suspend { app.login.login(UserCredential(TestSession.EMAIL, TestSession.PASSWORD)) }, suspend { app.login.guestLogin() })) {
            login()
            val user = app.preferences.getUserData().dataOrNull()!!
            // Only the session is replaced. The rest of the stored user is kept, so the
            // interceptor still has what it needs to log in again.
            app.preferences.saveUserSession(user.copy(session = "SESSION=expired"))
            basket().use { assertEquals(200, it.code) }
            // The stored session must now differ from the one planted and still be a SESSION=
            // value. This shows that the 200 came from a renewed session, not from the expired
            // one.
            val renewed = app.preferences.getUserData().dataOrNull()!!.session
            assertNotEquals("SESSION=expired", renewed)
            assertTrue(renewed.startsWith("SESSION="))
        }
    }

    /** Without a stored user, or with a refused one, the 401 comes back rather than endless retries. */
    @Test
    fun challengeIsAnsweredWhenNoSessionCanBeHad() = runBlocking {
        // Nothing is stored yet in this test, so there is no user to renew a session for.
        basket().use { assertEquals(401, it.code) }
        // The stored user carries a value that fails login, so renewal cannot succeed and the call
        // keeps its 401.
        app.preferences.saveUserSession(UserData(TestSession.EMAIL, "wrong", "SESSION=expired"))
        basket().use { assertEquals(401, it.code) }
    }
}
