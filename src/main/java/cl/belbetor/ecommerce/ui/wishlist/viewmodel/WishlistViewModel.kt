/*
 * Keeps the wishlist screen's state. Through Kotlin delegation it exposes the basket, wishlist and
 * customer members of the injected delegates as its own. It turns each wishlist emitted by the
 * wishlist delegate into full product summaries priced against the current inventory.
 */
package cl.belbetor.ecommerce.ui.wishlist.viewmodel

import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.product.GetProductsSummaryUseCase
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Calls such as wishlistUiState, deleteFromWishlist, customerInfoUiState and the debounced basket
 * actions resolve to the injected delegates through by. mapLatest below needs the opt-in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
/** The customer's wishlist as products with their prices and the inventory's stock. */
@HiltViewModel
class WishlistViewModel @Inject constructor(
    private val getProductsSummaryUseCase: GetProductsSummaryUseCase,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    basketViewModelDelegate: BasketViewModelDelegate,
    wishlistViewModelDelegate: WishlistViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
) : BaseViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    WishlistViewModelDelegate by wishlistViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate {

    /**
     * mapLatest cancels a lookup still running when a newer wishlist arrives, so an older list's
     * result never overwrites a newer one. An empty wishlist skips the use case. A failed lookup
     * gives an empty list, just like an empty wishlist. The inventory id is read at lookup time,
     * so an inventory change alone does not re-run it. Eagerly starts collecting when the model is
     * created.
     */
    val products: StateFlow<List<ProductSummary>> = wishlistUiState.mapLatest { wishlist ->
        if (wishlist.isEmpty()) emptyList()
        else getProductsSummaryUseCase(wishlist.map { it.productId }, inventoryStatus.value.inventoryId).dataOrNull().orEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Wraps the single id in a list for the delete call. products changes only when
     * wishlistUiState later emits a new list.
     */
    fun onDeleteProduct(productId: String) = deleteFromWishlist(DeleteWishlistParams(listOf(productId)))
}
