/*
 * Draws the product detail content only when the detail state reports success, passing the product
 * and every callback unchanged to DetailViewContent. In any other state this function draws
 * nothing. It adds no state of its own: scroll state, basket and recommendation states and the
 * click handlers all come from the caller.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.detail.model.TypeTabsAction
import cl.belbetor.ecommerce.ui.detail.state.DetailProductUiState

/**
 * Marking the function with this opt-in annotation carries the experimental requirement to every
 * caller.
 */
@ExperimentalComposeUiApi
@Composable
fun DetailStateContent(
    detailUiState: DetailProductUiState,
    productRecommendations: RecommendationUiState,
    basketUiState: BasketUiState,
    onClickAdd: (params: CartParams) -> Unit,
    onScroll: () -> Unit,
    onUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    isCoverageDisabled: Boolean,
    isSubscriptable: Boolean = false,
    onClickInfoProduct: (action: TypeTabsAction) -> Unit,
    onBioequivalentsClicked: (params: CategoryProductSearchParams) -> Unit,
    onRecommendationClicked: (description: String, idMaterial: String) -> Unit,
    navigateToDetail: (idMaterial: String, productAnalytic: RecommendationAnalytic) -> Unit,
    isGuestUser: Boolean,
    verticalScroll: ScrollState
) {
    // Success alone does not prove a product is present, so it is checked before use.
    if (detailUiState.isSuccess()) {
        // If the state reports success but holds no product, require throws
        // IllegalArgumentException with this message, so a contradictory state fails loudly
        // instead of drawing a blank screen.
        require(detailUiState.detailProduct != null) { "This object no cannot null" }
        val detailProduct = detailUiState.detailProduct
        // Arguments are passed by name one to one; because the caller owns verticalScroll, it can
        // read or drive the scroll position of this content.
        DetailViewContent(
            detailProduct = detailProduct,
            productRecommendations = productRecommendations,
            basketUiState = basketUiState,
            isCoverageDisabled = isCoverageDisabled,
            isSubscriptable = isSubscriptable,
            onClickInfoProduct = onClickInfoProduct,
            onBioequivalentsClicked = onBioequivalentsClicked,
            onRecommendationClicked = onRecommendationClicked,
            onClickAdd = onClickAdd,
            onScroll = onScroll,
            onUpdateQuantity = onUpdateQuantity,
            navigateToDetail = navigateToDetail,
            isGuestUser = isGuestUser,
            verticalScroll = verticalScroll
        )
    }
}
