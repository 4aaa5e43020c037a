/*
 * Holds two test classes. DetailProductTest drives the app from the home and from a shop category
 * to a product detail, then adds that product to the cart and checks the cart badge.
 * PurchaseCapTest renders DetailViewContent alone and changes stock and basket quantity through
 * one Compose state to see when the limit messages appear. The tall screen qualifier lets more of
 * each screen be composed without scrolling.
 */
package cl.belbetor.ecommerce.ui.detail

import androidx.activity.compose.setContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.support.TestSession
import cl.belbetor.ecommerce.support.click
import cl.belbetor.ecommerce.support.shows
import cl.belbetor.ecommerce.support.waitForText
import cl.belbetor.ecommerce.ui.MainActivity
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.component.DetailViewContent
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.ImageGroupPresentation
import cl.belbetor.ecommerce.ui.detail.model.ImagePresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The online shop's category opens its product list, whose product opens its detail. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3000dp")
class DetailProductTest {
    /**
     * A saved zone lets the sector's inventory be restored, which the add button needs before it
     * is enabled.
     */
    @get:Rule(order = 0) val session = TestSession.user(zone = "RM:providencia")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aProductOpenedFromTheHomeGoesToTheBasketCount() {
        compose.click("Paracetamol 500 mg x 16 comprimidos")
        compose.waitForText("Precio por unidad de medida: $93,1 por comprimido")
        // the last of the buttons is the bottom bar's, after the recommendations' cards; it is
        // enabled once the sector's inventory is restored
        val add = compose.onAllNodesWithText(compose.activity.getString(R.string.lbl_add_to_cart)).onLast()
        // Polls the node's semantics until the Disabled property is gone, meaning the button can
        // be clicked.
        compose.waitUntil(10_000) { SemanticsProperties.Disabled !in add.fetchSemanticsNode().config }
        add.performClick()
        // "+" appears once the product is in the basket and the quantity controls replace the add
        // button.
        compose.waitForText("+")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        val cart = compose.activity.getString(R.string.lbl_cart)
        // Back on the home, the cart icon must show a badge of "1" next to its description.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription(cart) and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun shopCategoryListsItsProductsAndOpensTheDetail() {
        compose.click("Comprar")
        compose.click("Medicamentos")
        // The category's list has loaded once a product's price is shown.
        compose.waitForText("$1.490")
        compose.click("Paracetamol 500 mg x 16 comprimidos")
        compose.waitForText("Precio por unidad de medida: $93,1 por comprimido")
        // The bioequivalents link lies below the visible area, so it is scrolled to before the
        // click.
        compose.click("Este producto tiene bioequivalentes", scroll = true)
        compose.waitForText("Paracetamol 500 mg x 20 comprimidos")
    }
}

/** The purchase cap of DetailViewContent: 15 units, or the stock when it is lower. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchaseCapTest {
    /**
     * No session rule: the content is replaced right away, so only the composable is tested.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun capIsFifteenOrTheLowerStock() {
        // Holds stock to basket quantity; each change recomposes the content with the new pair.
        val case = mutableStateOf(20 to 0)
        compose.runOnUiThread { compose.activity.setContent {
            val (stock, quantity) = case.value
            DetailViewContent(
                detailProduct = DetailProductPresentation(
                    "p", "Producto", "Marca", "", null, "", ProductPricePresentation(1000.0), stock,
                    listOf(ImageGroupPresentation(listOf(ImagePresentation("i")))), emptyList(), false, false, "",
                    true, true, true, false, null
                ),
                productRecommendations = RecommendationUiState(),
                basketUiState = BasketUiState(products = listOf(BasketProductPresentation("i", "p", "Producto", quantity))),
                isCoverageDisabled = false, onClickInfoProduct = {}, onBioequivalentsClicked = {},
                onRecommendationClicked = { _, _ -> }, onClickAdd = {}, onScroll = {}, onUpdateQuantity = {},
                navigateToDetail = { _, _ -> }, isGuestUser = false, verticalScroll = rememberScrollState()
            )
        } }
        // Sets one case, lets recomposition finish, and reports whether either limit message is
        // shown.
        val exceeded = { stock: Int, quantity: Int ->
            case.value = stock to quantity
            compose.waitForIdle()
            compose.shows("Llegaste al máximo de unidades por compra") || compose.shows("Sin stock en tu sector")
        }
        // The cap is the lower of 15 and the stock: with 20 in stock, 15 units is allowed and 16
        // exceeds it; with 8, 8 is allowed and 9 exceeds it; 0 in stock shows the no-stock
        // message.
        assertEquals(
            listOf(false, true, false, true, true),
            listOf(exceeded(20, 15), exceeded(20, 16), exceeded(8, 8), exceeded(8, 9), exceeded(0, 0))
        )
    }
}
