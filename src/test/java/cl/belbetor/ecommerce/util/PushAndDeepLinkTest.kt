/*
 * Tests notification and deep-link entry into MainActivity with a guest session. The compose rule
 * is empty because each launch goes through ActivityScenario in open. open launches the given
 * intent, waits for the expected text and closes the activity before the next launch. The push
 * test hands a message straight to AppMessagingService. It expects exactly one posted notification
 * and replays that notification's content intent.
 */
package cl.belbetor.ecommerce.util

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushAndDeepLinkTest {

    @get:Rule(order = 0)
    val session = TestSession.guest()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun open(intent: Intent, text: String) = ActivityScenario.launch<MainActivity>(intent).use {
        compose.waitForText(text)
    }

    @Test
    fun pushWithProductUrlPostsNotificationThatOpensItsDetail() {
        // setupService builds and creates the service, and the push is delivered by calling
        // onMessageReceived directly.
        Robolectric.setupService(AppMessagingService::class.java).onMessageReceived(
            RemoteMessage(mapOf("title" to "Oferta", "body" to "Paracetamol a $1.490", "url" to "pharmacyapp://shop.example/detail/p-1001"))
        )
        // single() fails the test when no notification or more than one was posted.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("mccv_cl", notification.channelId)
        // savedIntent is the intent wrapped in the notification's PendingIntent, so launching it
        // behaves like tapping the notification.
        open(shadowOf(notification.contentIntent).savedIntent, context.getString(R.string.tv_detail_information_product))
    }

    @Test
    fun viewIntentOpensTheProductListAndAnUnknownUrlExtraTheHome() {
        // A web link to the product list with r and t query parameters; the screen must show
        // "Medicamentos".
        val plp = Uri.parse("https://shop.example/plp?r=medicamentos&t=Medicamentos")
        open(Intent(Intent.ACTION_VIEW, plp, context, MainActivity::class.java), "Medicamentos")
        // A custom-scheme store link that carries two comma-separated product ids and must open
        // the stock screen.
        val store = Uri.parse("pharmacyapp://shop.example/store/p-1001,p-1003")
        open(Intent(Intent.ACTION_VIEW, store, context, MainActivity::class.java), context.getString(R.string.til_stock_of_products))
        // An unrecognised URL passed in the URL_CONSTANT extra must fall back to the home screen.
        val unknown = Intent(context, MainActivity::class.java).putExtra(URL_CONSTANT, "pharmacyapp://shop.example/nothing")
        open(unknown, context.getString(R.string.home_bottom_bar_label))
    }
}
