/*
 * Starts MainActivity with a stored guest session and checks that the label of every item in
 * bottomBarItems exists on screen.
 */
package cl.belbetor.ecommerce.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.ui.base.component.bottomBarItems
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * Rule order 0 makes the session's setup run before the activity launches under order 1. The
     * app therefore starts with the guest session already stored.
     */
    @get:Rule(order = 0)
    val session = TestSession.guest()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun bottomBarShowsTheSixItems() {
        // Labels are resolved through the activity's resources, so the check follows the current
        // locale's strings.
        bottomBarItems.forEach { item ->
            compose.onNodeWithText(compose.activity.getString(item.label)).assertExists()
        }
    }
}
