/*
 * Lays out product cards in a horizontal lazy row, passing the basket state and the cart callbacks
 * straight to each card.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic

/** A row of product cards; a card opens its detail with the recommender that proposed it. */
@Composable
fun GreenCrossHorizontalFeed(
    products: List<ProductSummary>,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    basketUiState: BasketUiState,
    addToCart: (CartParams) -> Unit,
    updateQuantity: (Pair<CartParams, Int>) -> Unit,
    isError: Boolean,
    recommendationAnalytics: RecommendationAnalytic,
) {
    // Only the cards in view are composed.
    LazyRow {
        // Each card opens the detail with its own product id and the one recommendationAnalytics
        // shared by the whole row. isError disables every card's basket buttons through
        // isCoverageDisabled.
        items(products) { product ->
            ProductCard(
                product = product,
                basketUiState = basketUiState,
                isCoverageDisabled = isError,
                onClick = { navigateToDetail(product.id, recommendationAnalytics) },
                onClickAdd = addToCart,
                onUpdateQuantity = updateQuantity
            )
        }
    }
}
