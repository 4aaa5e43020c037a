/*
 * Checks the onboarding pager and where the app goes after it. Each test launches MainActivity
 * itself through ActivityScenario, with an empty compose rule attached to that activity. Before
 * every test the backend's stub state is reset over HTTP, and one test turns maintenance mode on
 * through the same stub config. pageThrough clicks through every page and checks that the
 * notifications rationale sheet is open, found by its fragment tag. The stored onboarding flag
 * decides whether a later start skips the pager.
 */
package cl.belbetor.ecommerce.ui.onboarding

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.shows
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.onboarding.dataset.OnBoardingDataSet
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnBoardingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val preferences = PreferencesRepository(context)

    private fun text(id: Int) = context.getString(id)

    private fun stub(method: String, path: String, body: String = "{}") {
        // The stub URL is the app's backend base URL resource plus the given path.
        val url = URL(text(R.string.backend_base_url) + path)
        (url.openConnection() as HttpURLConnection).run {
            requestMethod = method
            // Makes the connection send the body, also for POST and PUT with an empty JSON object.
            doOutput = true
            outputStream.use { it.write(body.toByteArray()) }
            // Any status other than 200 makes check throw, failing the test before it starts.
            check(responseCode == 200)
        }
    }

    private fun sheet(scenario: ActivityScenario<MainActivity>) = run {
        var present = false
        // onActivity runs on the main thread; the result is copied out through a local variable.
        scenario.onActivity { present = it.supportFragmentManager.findFragmentByTag(SHEET) != null }
        present
    }

    private fun shows(id: Int) =
        compose.waitUntil(5_000) { compose.shows(text(id)) }

    @Before
    fun reset() = stub("POST", "stub/reset")

    /** Pages through the five pages and asks for the rationale sheet on the last one. */
    private fun pageThrough(scenario: ActivityScenario<MainActivity>) {
        val items = OnBoardingDataSet.onBoardingItems
        items.forEachIndexed { index, item ->
            compose.onNodeWithText(text(item.description)).assertIsDisplayed()
            // Every page shows "next" except the last, which shows "start".
            compose.onNodeWithText(text(if (index == items.lastIndex) R.string.lbl_start else R.string.lbl_next)).performClick()
            compose.waitForIdle()
        }
        compose.onNodeWithText(text(R.string.til_rationale_notifications)).assertIsDisplayed()
        assert(sheet(scenario))
    }

    @Test
    fun finishingOnboardingGoesToLogin() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        pageThrough(scenario)
        compose.onNodeWithText(text(R.string.lbl_not_now)).performClick()
        // The sheet's fragment is removed once "not now" is chosen.
        compose.waitUntil(5_000) { !sheet(scenario) }
        shows(R.string.til_login)
        // Finishing onboarding clears the flag, so later starts skip it.
        assertFalse(runBlocking { preferences.getShowOnBoarding() })
    }

    @Test
    fun laterStartsSkipOnboardingToLoginOrWithASessionToMain() {
        // With the flag off and no session the app opens on login; after a guest login, a new
        // launch opens on the home.
        runBlocking { preferences.setShowOnBoarding(false) }
        ActivityScenario.launch(MainActivity::class.java).use { shows(R.string.til_login) }
        runBlocking { TestSession.App(context).login.guestLogin() }
        ActivityScenario.launch(MainActivity::class.java).use { shows(R.string.home_bottom_bar_label) }
    }

    @Test
    fun finishingOnboardingWithMaintenanceOnGoesToMaintenance() {
        // Turns maintenance on in the backend's config before the app starts.
        stub("PUT", "stub/config", """{"maintenance": {"enabled": true}}""")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        pageThrough(scenario)
        compose.onNodeWithText(text(R.string.lbl_allow)).performClick()
        compose.waitUntil(5_000) { !sheet(scenario) }
        scenario.onActivity {
            // Answers the notification permission request the sheet made, as granted, so the app
            // moves on to the maintenance screen.
            val request = shadowOf(it).lastRequestedPermission
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
            it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        shows(R.string.lbl_maintenance)
    }

    private companion object {
        const val SHEET = "GreenCrossBottomSheetFragment"
    }
}
