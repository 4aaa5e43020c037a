/*
 * Draws a titled horizontal row of recommended product cards and reports taps. The main product is
 * left out. Nothing is emitted when no recommendations are loaded or none remain after that
 * filter. A card tap first reports the product's name and id, then opens its detail with the
 * recommender's analytics.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.base.component.ProductCard
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * The recommended products other than the one shown, under their title; nothing while there are
 * none.
 */
@Composable
fun CarouselCardProductVertical(
    title: String,
    productsResponse: RecommendationUiState,
    productPrincipal: DetailProductPresentation,
    basketUiState: BasketUiState,
    onClickAdd: (CartParams) -> Unit,
    onUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    isCoverageDisabled: Boolean,
    onRecommendationClicked: (String, String) -> Unit,
) {
    // A null presentation means nothing is loaded; the early return emits no layout, so callers
    // need no check of their own.
    val recommendations = productsResponse.recommendationsPresentation ?: return
    // A null product list counts as empty; for example, three recommendations that include the
    // product on screen leave two cards.
    val products = recommendations.products.orEmpty().filter { it.id != productPrincipal.id }
    if (products.isEmpty()) return
    // Built once and shared by every card, since all come from the same recommender.
    val analytic = RecommendationAnalytic(recommendations.recommenderName, recommendations.recoUUID)
    Column {
        Text(text = title, modifier = Modifier.padding(horizontal = normal100), style = MaterialTheme.typography.h6)
        LazyRow {
            items(products) { product ->
                ProductCard(
                    product = product,
                    basketUiState = basketUiState,
                    isCoverageDisabled = isCoverageDisabled,
                    onClick = {
                        onRecommendationClicked(product.name.orEmpty(), product.id)
                        navigateToDetail(product.id, analytic)
                    },
                    onClickAdd = onClickAdd,
                    onUpdateQuantity = onUpdateQuantity
                )
            }
        }
    }
}
