/*
 * Checks the cart flow of MainActivity by calling CartViewModel directly and asserting on its
 * state flows and on the basket read back after a refresh. The session rule runs before the
 * compose rule, so the activity starts with a registered user. The helpers until, basket and add
 * all work through one lazily fetched view model. until idles the main looper on every poll, so
 * the view model's queued coroutines make progress. Each test first adds products through the
 * debounced add, then checks totals and checkout, merged quantity changes and deletes,
 * out-of-stock handling, or the guest redirect to login.
 */
package cl.belbetor.ecommerce.ui.cart

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.shows
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.event.BaseEvent
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.cart.entity.CartTypeAction
import cl.belbetor.ecommerce.ui.cart.event.CartEvent
import cl.belbetor.ecommerce.ui.cart.viewmodel.CartViewModel
import cl.belbetor.ecommerce.ui.route.AppNavHost
import cl.belbetor.ecommerce.ui.route.HomeRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CartTest {

    /**
     * Order 0 makes the session exist before the compose rule launches MainActivity, so the app
     * starts already logged in.
     */
    @get:Rule(order = 0)
    val session = TestSession.user()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Lazy, so the view model is looked up on first use inside a test, after the compose rule has
     * created the activity; every later use gets that same instance.
     */
    private val model by lazy { ViewModelProvider(compose.activity)[CartViewModel::class.java] }

    /** Waits for the condition, running what the main thread has queued (the view model's coroutines). */
    private fun until(condition: () -> Boolean) = compose.waitUntil(TIMEOUT) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** What the stand-in's basket holds, read again: product id to quantity. */
    private fun basket(): Map<String, Int> {
        model.onRefreshBasket()
        // Products are read only once loading has cleared, so the map reflects this refresh and
        // not an earlier state.
        until { !model.basketUiState.value.isLoading }
        return model.basketUiState.value.products.associate { it.productId to it.quantity }
    }

    private fun add(vararg products: String) {
        products.forEach { model.debounceAddToCart(CartParams(it) to false) }
        // Waits until the number of products holding an item id equals the number of distinct ids
        // added, so duplicates count once: ("p-1004", "p-1004", "p-1011") waits for 2.
        until { model.basketUiState.value.products.count { it.itemId.isNotEmpty() } == products.toSet().size }
    }

    @Test
    fun cartShowsTheBasketWithItsTotalsAndCheckoutGoesToPay() {
        add("p-1004", "p-1004", "p-1011")
        // Replaces the activity's content with the nav host started on the cart route, showing the
        // basket built by add.
        compose.runOnUiThread { compose.activity.setContent { AppNavHost(rememberNavController(), HomeRoute.Cart) } }
        // p-1004 was added twice and p-1011 once; their total of 18570.0 is shown as "$18.570".
        until { model.basketUiState.value.total == 18570.0 }
        compose.onNodeWithText("Losartán 50 mg x 30 comprimidos").assertExists()
        compose.onNodeWithText("$18.570").assertExists()
        compose.onNodeWithText("Precio Club").assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.lbl_go_to_pay)).performClick()
        until { compose.shows(compose.activity.getString(R.string.lbl_total_to_pay)) }
    }

    @Test
    fun quantityChangesGoAsOneAndDeletesReachTheBasket() {
        add("p-1003", "p-1008")
        // The deltas 1 + 1 - 1 + 1 add 2 to the quantity of 1 from add, giving 3.
        listOf(1, 1, -1, 1).forEach { model.debounceUpdateQuantity(CartParams("p-1003") to it) }
        // The local state already holds 3 before any debounced request reaches the basket; the
        // next line waits for the refreshed basket to agree.
        assertEquals(3, model.basketUiState.value.products.first { it.productId == "p-1003" }.quantity)
        until { basket()["p-1003"] == 3 }
        model.onDeleteProductByCart(model.cartUiState.value.products.first { it.productId == "p-1003" })
        // Deleting only opens an action; its first emission carries the product, and sending minus
        // its quantity removes it.
        val action = runBlocking { model.openActionView.first() }
        val product = (action?.actionStatus as CartTypeAction.DeleteProduct).product
        model.debounceUpdateQuantity(CartParams(product.productId) to -product.quantity)
        until { basket() == mapOf("p-1008" to 1) }
        model.deleteAllProducts()
        until { basket().isEmpty() }
    }

    @Test
    fun productsWithoutStockOpenTheSheetWhichDeletesThemButNotAPreorder() {
        add("p-1001", "p-1012", "p-1008")
        @Suppress("UNCHECKED_CAST")
        (model.inventoryStatus as MutableStateFlow<InventoryUiState>).value = InventoryUiState("store-3", hasError = false)
        until { model.productsWithoutStock.isNotEmpty() }
        assertEquals(listOf("p-1001"), model.productsWithoutStock.map { it.productId })
        assertEquals(CartTypeAction.DeleteProductsWithoutStock, runBlocking { model.openActionView.first() }?.actionStatus)
        // The backend refuses the checkout for want of stock: the sheet opens again.
        model.onCloseDialog()
        // After the sheet is closed, checkout opens an action again.
        model.onClickCheckout()
        until { runBlocking { model.openActionView.first() } != null }
        model.onDeleteItemsWithoutStock()
        // Only p-1001 is deleted; p-1012 and p-1008 stay in the basket.
        until { basket().keys == setOf("p-1012", "p-1008") }
    }

    @Test
    fun checkoutSendsAGuestToLogin() {
        val events = mutableListOf<BaseEvent>()
        // The collector is started before any action, so no event emitted later is missed.
        model.viewModelScope.launch { model.event.collect { events += it } }
        runBlocking { TestSession.App(compose.activity).login.guestLogin() }
        // After the guest login the model reloads customer info, so isRegisteredUser turns false.
        model.onRefreshCustomerInfo()
        add("p-1008")
        until { !model.isRegisteredUser() }
        model.onClickCheckout()
        until { events.isNotEmpty() }
        assertEquals(CartEvent.GoToLoginRegister, events.single())
        runBlocking { TestSession.App(compose.activity).login.login(UserCredential(TestSession.EMAIL, TestSession.PASSWORD)) }
        // After a real login, the product added as a guest is still in the basket.
        assertEquals(mapOf("p-1008" to 1), basket())
    }

    companion object {
        const val TIMEOUT = 10_000L
    }
}
