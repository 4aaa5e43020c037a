/*
 * Shows recommended products in a horizontal feed as a lazy-list item. invoke derives the product
 * list, an add-to-cart callback, the inventory error flag and the analytics object from its
 * fields. It passes them, with the basket state and quantity callback, to
 * GreenCrossHorizontalFeed.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cl.belbetor.ecommerce.ui.base.component.GreenCrossHorizontalFeed
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation

internal class RecommendedProductsItem(
    private val productRecommended: ProductRecommendationsPresentation?,
    private val navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    private val basketUiState: BasketUiState,
    private val debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    private val debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    private val inventoryState: InventoryUiState
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        // A null recommendation gives an empty product list, so the feed is still composed rather
        // than skipped.
        val productsRecommended = productRecommended?.products ?: emptyList()
        // Every add pairs the cart params with true before the debounced snackbar handler, while
        // quantity updates pass straight through with their Int.
        val addToBasket: (CartParams) -> Unit = {
            debounceAddToCartSnackBar(it to true)
        }
        val isError = inventoryState.isError()
        // A missing recommender name or id falls back to an empty string, so the analytic object
        // is always built.
        val recommendationAnalytic = RecommendationAnalytic(
            algorithmName = productRecommended?.recommenderName ?: "",
            idAlgorithm = productRecommended?.recoUUID ?: ""
        )
        GreenCrossHorizontalFeed(
            products = productsRecommended,
            navigateToDetail = navigateToDetail,
            basketUiState = basketUiState,
            addToCart = addToBasket,
            updateQuantity = debounceUpdateQuantity,
            isError = isError,
            recommendationAnalytics = recommendationAnalytic
        )
    }
}
