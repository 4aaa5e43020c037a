/*
 * Loads one product's detail for the inventory current at call time, then that product's
 * recommendations, and keeps each in its own state flow. onLoadProduct must run first, because
 * onScroll needs loaded recommendations and onFavoriteClicked needs a loaded product; until then
 * both return without acting. The favourite flag is not stored: it is derived from the detail
 * state and the wishlist delegate's state, so adding or removing through the wishlist delegate
 * changes it on its own. Basket, wishlist and customer info come from the injected delegates
 * through interface delegation. Analytics goes only through the analytics delegate.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel

import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.domain.usecases.detail.DetailProductUseCase
import cl.belbetor.ecommerce.domain.usecases.detail.ProductIsFavoriteUseCase
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailProduct
import cl.belbetor.ecommerce.domain.usecases.product.CreateViewRecoUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.ImageGroupPresentation
import cl.belbetor.ecommerce.ui.detail.model.ImagePresentation
import cl.belbetor.ecommerce.ui.detail.state.DetailProductUiState
import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.ListenerConfigUseCase

/**
 * The product detail: the product with the inventory's stock, its recommendations (view-reco sent
 * once, when the customer first scrolls to them), the basket and the favourite (wishlist) state.
 */
@HiltViewModel
class DetailProductViewModel @Inject constructor(
    private val detailProductUseCase: DetailProductUseCase,
    private val productIsFavoriteUseCase: ProductIsFavoriteUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationsUseCase,
    private val createViewRecoUseCase: CreateViewRecoUseCase,
    listenerConfigUseCase: ListenerConfigUseCase,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    basketViewModelDelegate: BasketViewModelDelegate,
    wishlistViewModelDelegate: WishlistViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    private val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    WishlistViewModelDelegate by wishlistViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate {

    /**
     * Each load writes a fresh state. Loading is not reset before a second load, so the previous
     * product stays shown until the new result arrives.
     */
    private val _detailUiState = MutableStateFlow(DetailProductUiState())
    /**
     * Read-only view that the screen collects and that isFavorite is derived from.
     */
    val detailUiState = _detailUiState.asStateFlow()

    /**
     * Written twice per load: a loading state, then the outcome.
     */
    private val _recommendationUiState = MutableStateFlow(RecommendationUiState())
    val recommendationUiState = _recommendationUiState.asStateFlow()

    /**
     * Limits view-reco to one send for the whole life of this view model; a later onLoadProduct
     * does not reset it.
     */
    private var isViewRecoSent = false

    /**
     * Recomputed whenever the detail or the wishlist emits, and false while no product is loaded.
     * Eager sharing starts the flow at once, so onFavoriteClicked reads a current value even if no
     * UI is collecting it.
     */
    val isFavorite: StateFlow<Boolean> = combine(detailUiState, wishlistUiState) { detail, wishlist ->
        detail.detailProduct?.let { productIsFavoriteUseCase(it.id, wishlist) } ?: false
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Runs as one coroutine, in order: wishlist refresh, product, then recommendations.
     * Recommendations are still requested when the product call fails, because the error branch
     * does not return.
     */
    fun onLoadProduct(productId: String) = launch {
        // Read once, so the product and its recommendations both use the same inventory even if it
        // changes during the load.
        val inventoryId = inventoryStatus.value.inventoryId
        // Guests skip the wishlist refresh.
        if (isRegisteredUser()) onRefreshWishlist()
        // An error leaves detailProduct null, so isFavorite stays false and onFavoriteClicked does
        // nothing.
        _detailUiState.value = when (val result = detailProductUseCase(productId, inventoryId)) {
            is Result.Success -> DetailProductUiState(isLoading = false, detailProduct = result.data.toPresentation())
            is Result.Error -> DetailProductUiState(isLoading = false, hasError = true)
        }
        // Set only after the product result has been written.
        _recommendationUiState.value = RecommendationUiState(isLoading = true)
        // Asks with a one-element list holding this product's id and the fixed RECOMMENDATION_ID
        // context.
        val recommendations = getProductRecommendationsUseCase(listOf(productId), inventoryId, RECOMMENDATION_ID)
        // Any result other than Success leaves recommendationsPresentation null, which onScroll
        // treats as nothing to report.
        _recommendationUiState.value = RecommendationUiState(
            recommendationsPresentation = (recommendations as? Result.Success)?.data?.let {
                // A null recommender name or UUID becomes an empty string. The product list is
                // passed on as given and may be null.
                ProductRecommendationsPresentation(it.recommenderName.orEmpty(), it.recoUUID.orEmpty(), it.products)
            }
        )
    }

    /** The first scroll brings the recommendations into view: the recommender is told once. */
    fun onScroll() {
        val recommendations = recommendationUiState.value.recommendationsPresentation ?: return
        // A null or empty product list neither sends anything nor uses up the single send.
        if (isViewRecoSent || recommendations.products.isNullOrEmpty()) return
        // Set before the request is launched, so two quick scrolls cannot both pass the check. A
        // failed send is not retried.
        isViewRecoSent = true
        launch {
            // Sends the recommender's UUID and name, the shown product ids in list order, and the
            // inventory current at scroll time. That inventory can differ from the one the
            // recommendations were loaded with.
            createViewRecoUseCase(
                RecommendationRequest(
                    recommendations.recoUUID,
                    recommendations.recommenderName,
                    recommendations.products.map { it.id },
                    inventoryStatus.value.inventoryId
                )
            )
        }
    }

    fun onFavoriteClicked() {
        // Does nothing until a product is loaded.
        val productId = detailUiState.value.detailProduct?.id ?: return
        // Acts on the current derived favourite value: removes this single id from the wishlist,
        // or adds it with type WISHLIST_TYPE.
        if (isFavorite.value) deleteFromWishlist(DeleteWishlistParams(listOf(productId)))
        else addToWishlist(WishlistParams(productId = productId, type = WISHLIST_TYPE))
    }

    fun onRecommendationClicked(name: String, productId: String) {
        // Only logs the event, with the given name and product id; opening the clicked product is
        // left to the caller.
        analyticsViewModelDelegate.logEvent("select_recommendation", mapOf("name" to name, "productId" to productId))
    }

    /**
     * Arguments are positional and must follow DetailProductPresentation's constructor order.
     * Neighbouring fields share types (several Strings, several Booleans), so a swap would still
     * compile.
     */
    private fun DetailProduct.toPresentation() = DetailProductPresentation(
        id, name, brand, description, notation, pum,
        ProductPricePresentation(prices.normalPrice, prices.discountPrice, prices.clubPrice, prices.promotionPrice),
        stock, imageGroups.map { group -> ImageGroupPresentation(group.map(::ImagePresentation)) },
        ribbons, isPreorder, isBioequivalent, bioequivalentSubCategoryId, homeDelivery, storePickup,
        availableForInStorePickup, isSubscriptable, prescriptionModel
    )

    companion object {
        // Recommendation context sent with every recommendations request from this screen.
        const val RECOMMENDATION_ID = "product-detail"
        // Item type sent when this product is added to the wishlist.
        const val WISHLIST_TYPE = "product"
    }
}
