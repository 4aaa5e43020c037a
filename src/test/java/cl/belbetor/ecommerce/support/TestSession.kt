package cl.belbetor.ecommerce.support

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.login.LoginRepository
import cl.belbetor.ecommerce.data.sources.login.di.LoginModule
import cl.belbetor.ecommerce.data.sources.login.mapper.LoginMapper
import cl.belbetor.ecommerce.data.sources.login.service.LoginService
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.di.EncryptModule
import cl.belbetor.ecommerce.di.NetworkModule
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.network.CookieInterceptor
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource

/**
 * Where a test starts: the stand-in reset, onboarding seen, and a real session stored (as guest,
 * as a user of stubs/backend/data/users.json, or none), made by the app's own login classes.
 * Put it before the activity's rule, and reset nothing else in @Before:
 *
 *     @get:Rule(order = 0) val session = TestSession.user()
 *     @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()
 */
class TestSession private constructor(
    private val credential: UserCredential?,
    private val login: Boolean,
    private val zone: String? = null,
) : ExternalResource() {

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        resetStandIn(context)
        val app = App(context)
        runBlocking {
            app.preferences.setShowOnBoarding(false)
            zone?.let { app.preferences.saveInventoryZone(it) }
            if (!login) return@runBlocking
            val result = credential?.let { app.login.login(it) } ?: app.login.guestLogin()
            check(result is Result.Success) { "login failed: $result" }
        }
    }

    /** The app's login classes and the client they run on, joined as the app's modules join them. */
    class App(context: Context) {
        val preferences = PreferencesRepository(context)
        private val encryptData = EncryptModule.provideEncryptData(context)
        private lateinit var service: LoginService
        val login = LoginRepository({ service }, LoginMapper(encryptData), preferences)
        val client: OkHttpClient = NetworkModule.provideOkHttpClient(CookieInterceptor(preferences, login, encryptData))
        val baseUrl: String = context.getString(R.string.backend_base_url)

        init {
            service = LoginModule.provideLoginService(NetworkModule.provideRetrofit(context, client))
        }
    }

    companion object {
        const val EMAIL = "ana.rojas@example.cl"
        const val PASSWORD = "Clave123"

        fun guest() = TestSession(null, true)
        /** A user; with a zone ("RM:providencia"), a sector chosen before, which the app restores at start. */
        fun user(email: String = EMAIL, password: String = PASSWORD, zone: String? = null) =
            TestSession(UserCredential(email, password), true, zone)

        /** Onboarding seen, nobody logged in. */
        fun none() = TestSession(null, false)

        fun resetStandIn(context: Context) {
            val connection = URL(context.getString(R.string.backend_base_url) + "stub/reset").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            check(connection.responseCode == 200) { "stand-in reset failed" }
            connection.disconnect()
        }
    }
}
