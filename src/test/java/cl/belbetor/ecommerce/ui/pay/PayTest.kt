/*
 * Exercises the pay screen and its view model under Robolectric with a logged-in session. Each
 * test first adds product p-1008 through the activity's PayViewModel. It then checks results
 * either through the rendered screen or through that view model's state flows. Every asynchronous
 * expectation goes through until, which drains the main looper and rechecks its condition until it
 * holds or TIMEOUT runs out. The last test skips the UI and calls the payment platform directly.
 * It does so once with the app's configured service and once with a bare OkHttp client.
 */
package cl.belbetor.ecommerce.ui.pay

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.sources.pay.di.PayModule
import cl.belbetor.ecommerce.data.sources.pay.entities.CardTokenRequest
import cl.belbetor.ecommerce.network.PaymentMarketInterceptor
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.shows
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.pay.viewmodel.PayViewModel
import cl.belbetor.ecommerce.ui.route.AppNavHost
import cl.belbetor.ecommerce.ui.route.HomeRoute
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayTest {

    /**
     * Order 0 makes the session rule the outer one, so the session exists before the compose rule
     * launches MainActivity.
     */
    @get:Rule(order = 0)
    val session = TestSession.user()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Lazy because compose.activity is only available once the rule has launched the activity,
     * after construction of the test.
     */
    private val model by lazy { ViewModelProvider(compose.activity)[PayViewModel::class.java] }

    /** Waits for the condition, running what the main thread has queued (the view model's coroutines). */
    private fun until(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        // Robolectric's main looper is paused, so without idling it the view model's queued
        // coroutines would never run and the condition could not change.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun addToBasket() {
        model.debounceAddToCart(CartParams("p-1008") to false)
        // A total of 9990.0 is what the pay screen later renders as "$9.990", with a dot as the
        // thousands separator.
        until { model.basketUiState.value.total == 9990.0 }
    }

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun payingWithACardPlacesTheOrderAndEmptiesTheBasket() {
        addToBasket()
        // setContent must run on the UI thread; the nav host starts directly at HomeRoute.Pay, so
        // no navigation from home is needed.
        compose.runOnUiThread { compose.activity.setContent { AppNavHost(rememberNavController(), HomeRoute.Pay) } }
        compose.onNodeWithText("$9.990").assertExists()
        // Each field is found by its label string and filled with a card that the last step
        // expects to be accepted.
        mapOf(
            R.string.lbl_card_number to "4111 1111 1111 1111", R.string.lbl_card_expiry to "12/30",
            R.string.lbl_card_security_code to "123", R.string.lbl_card_holder to "Ana Rojas"
        ).forEach { (label, value) -> compose.onNodeWithText(text(label)).performTextInput(value) }
        // Searching the unmerged tree finds the label's own text node even when the button merges
        // its children's semantics.
        compose.onNodeWithText(text(R.string.lbl_pay), useUnmergedTree = true).performClick()
        until { compose.shows(text(R.string.til_order_placed)) }
        // Placing the order must also leave the view model's basket with no products.
        until { model.basketUiState.value.products.isEmpty() }
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyCallAndTheRefusalOfACardShows() {
        addToBasket()
        // The security code is left unset, so onPay must flag missingFields and must not enter the
        // loading state.
        model.onFieldChanged { copy(number = "4111111111111111", expiry = "12/30", holder = "Ana Rojas") }
        model.onPay()
        assertTrue(model.payUiState.value.missingFields)
        assertTrue(!model.payUiState.value.isLoading)
        for ((number, expiry, refusal) in listOf(
            Triple("4111111111111112", "12/30", "Número de tarjeta inválido"),
            Triple("4111111111111111", "01/20", "Tarjeta vencida"),
        )) {
            // Setting securityCode here completes every field, so each pass gets past the
            // missing-field check and reaches the card refusal.
            model.onFieldChanged { copy(number = number, expiry = expiry, securityCode = "123") }
            model.onPay()
            until { model.payUiState.value.error != null }
            assertEquals(refusal, model.payUiState.value.error)
        }
        // Neither refused card may leave an order in the state.
        assertEquals(null, model.payUiState.value.order)
    }

    @Test
    fun thePlatformAnswersTheAppsClientAndRefusesARequestWithoutThePublicKey() {
        // The expiry is given as separate month 12 and year 2030, unlike the "12/30" text typed on
        // screen.
        val card = CardTokenRequest("4111111111111111", 12, 2030, "123", "Ana Rojas")
        val token = runBlocking { PayModule.providePaymentService(compose.activity, PaymentMarketInterceptor()).createCardToken(card) }
        assertEquals(200, token.code())
        // The same fields are posted raw through a plain OkHttpClient without
        // PaymentMarketInterceptor, and the platform must answer 401.
        val body = """{"cardNumber":"4111111111111111","expirationMonth":12,"expirationYear":2030,"securityCode":"123","cardholderName":"A"}"""
        val request = Request.Builder().url(text(R.string.payment_base_url) + "v1/card_tokens")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // use closes the response body after the status is read.
        OkHttpClient().newCall(request).execute().use { assertEquals(401, it.code) }
    }

    companion object {
        /**
         * Ten seconds in milliseconds, shared by every until wait.
         */
        const val TIMEOUT = 10_000L
    }
}
