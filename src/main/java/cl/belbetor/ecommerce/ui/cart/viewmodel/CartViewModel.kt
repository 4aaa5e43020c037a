/*
 * Keeps the delegated basket, overlays stock read for its products in the current inventory, and
 * drives the cart's dialogs, analytics and checkout. The init block reloads stock whenever the set
 * of basket product ids or the inventory id changes. That stock feeds both cartUiState and
 * productsWithoutStock, and it may open the out-of-stock sheet. Dialogs open when a fresh
 * CartActionView is written to one state flow and close when null is written.
 */
package cl.belbetor.ecommerce.ui.cart.viewmodel

import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.basket.GetBasketProductsSummaryUseCase
import cl.belbetor.ecommerce.domain.usecases.basket.RefreshCheckoutBasketUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.cart.entity.CartActionView
import cl.belbetor.ecommerce.ui.cart.entity.CartTypeAction
import cl.belbetor.ecommerce.ui.cart.event.CartEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.GetRemoteConfigUseCase
import unnamed.RemoteConfigUseCase

/**
 * The basket of the delegate, with each product's stock in the inventory (read again when the
 * basket's products or the inventory change); its dialogs and sheets, and the checkout.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    private val getBasketDetailUseCase: GetBasketProductsSummaryUseCase,
    remoteConfigUseCase: RemoteConfigUseCase,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val refreshCheckoutBasketUseCase: RefreshCheckoutBasketUseCase,
    @InventoryId val inventoryStatus: StateFlow<InventoryUiState>,
    basketViewModelDelegate: BasketViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    private val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(), BasketViewModelDelegate by basketViewModelDelegate, CustomerInfoDelegate by customerInfoDelegate {

    /**
     * Stock by product id from the last successful load. A product absent from this map keeps its
     * own stock in cartUiState and counts as in stock.
     */
    private val stocks = MutableStateFlow<Map<String, Int>>(emptyMap())
    /**
     * Ids of the out-of-stock products at the last check, so the same set does not open the sheet
     * again on every reload.
     */
    private var shownWithoutStock = emptyList<String>()

    /**
     * Started eagerly so its value is current when checkout and view_cart read the total without
     * any collector.
     */
    val cartUiState: StateFlow<BasketUiState> = combine(basketUiState, stocks) { basket, stock ->
        basket.copy(products = basket.products.map { it.copy(stock = stock[it.productId] ?: it.stock) })
    }.stateIn(viewModelScope, SharingStarted.Eagerly, BasketUiState())

    /**
     * StateFlow drops a value equal to the current one; CartActionView has identity equality, so
     * each open emits.
     */
    private val _openActionView = MutableStateFlow<CartActionView?>(null)
    val openActionView: Flow<CartActionView?> = _openActionView

    /**
     * True for two or more discounts; one or none gives false.
     */
    val areManyDiscountsTypes: Flow<Boolean> = cartUiState.map { it.discounts.size > 1 }

    /**
     * Guards begin_checkout so it is logged once until updateSentEventBeginCheckout(false) resets
     * it.
     */
    private val _sentEventBeginCheckout = MutableStateFlow(false)
    val sentEventBeginCheckout: StateFlow<Boolean> = _sentEventBeginCheckout

    /** Products with no stock in the inventory (a preorder waits for its stock). */
    val productsWithoutStock: List<BasketProductPresentation>
        get() = basketUiState.value.products.filter { (stocks.value[it.productId] ?: 1) <= 0 && it.isPreorder != true }

    init {
        launch {
            // Only products with an itemId take part, sorted so that a reordering of the same
            // products does not trigger a reload.
            val productsId = basketUiState.map { state -> state.products.filter { it.itemId.isNotEmpty() }.map { it.productId }.sorted() }
            // collectLatest cancels a pending load when ids or inventory change again. On failure
            // dataOrNull gives null and stocks keep their last value; ids the summary lacks get
            // stock 0.
            combine(productsId.distinctUntilChanged(), inventoryStatus.map { it.inventoryId }.distinctUntilChanged(), ::Pair)
                .collectLatest { (ids, inventoryId) ->
                    getBasketDetailUseCase(ids, inventoryId).dataOrNull()?.let { summaries ->
                        stocks.value = ids.associateWith { summaries[it]?.stock ?: 0 }
                        // With reopen false, the sheet opens only if the out-of-stock set changed
                        // since the last check.
                        onCheckStock(reopen = false)
                    }
                }
        }
    }

    fun onSetupDelegate() = onRefreshBasket()

    fun updateSentEventBeginCheckout(sent: Boolean) {
        _sentEventBeginCheckout.value = sent
    }

    fun onCloseDialog() {
        _openActionView.value = null
    }

    fun onDeleteProductByCart(product: BasketProductPresentation) = open(CartTypeAction.DeleteProduct(product))

    fun onDeleteAllProducts() = open(CartTypeAction.DeleteAll)

    fun onClickSaves() = open(CartTypeAction.ShowSaves)

    fun deleteAllProducts() = onDeleteProducts(basketUiState.value.products.map { it.productId })

    fun onDeleteItemsWithoutStock() {
        // The sheet closes before deletion, and the ids come from the stock known at this moment.
        onCloseDialog()
        onDeleteProducts(productsWithoutStock.map { it.productId })
    }

    /** A guest logs in first; a registered customer's basket is readied for payment, then pay. */
    fun onClickCheckout() {
        if (!_sentEventBeginCheckout.value) {
            analyticsViewModelDelegate.logEvent(BEGIN_CHECKOUT, mapOf(VALUE to cartUiState.value.total))
            _sentEventBeginCheckout.value = true
        }
        // Analytics is logged before this check, so a guest's tap also counts as beginning
        // checkout.
        if (!isRegisteredUser()) return emitEvent(CartEvent.GoToLoginRegister)
        launch {
            when (refreshCheckoutBasketUseCase(basketUiState.value.basketId, inventoryStatus.value.inventoryId)) {
                is Result.Success -> emitEvent(CartEvent.GoToPay)
                is Result.Error -> {
                    // On a failed refresh the basket is reloaded and the out-of-stock sheet is
                    // forced open, even if this same set was shown before.
                    onRefreshBasket()
                    onCheckStock(reopen = true)
                }
            }
        }
    }

    fun triggerEventViewCart() {
        analyticsViewModelDelegate.logEvent(VIEW_CART, mapOf(VALUE to cartUiState.value.total))
    }

    /** Opens the out-of-stock sheet for products without stock that it has not shown yet. */
    private fun onCheckStock(reopen: Boolean) {
        // Example: with shown [] and ids [p1] the sheet opens; a later check with [p1] does not
        // open it; a check with [] opens nothing and resets shownWithoutStock, so p1 running out
        // again reopens it.
        val ids = productsWithoutStock.map { it.productId }
        if (ids.isNotEmpty() && (reopen || ids != shownWithoutStock)) open(CartTypeAction.DeleteProductsWithoutStock)
        shownWithoutStock = ids
    }

    private fun open(action: CartTypeAction) {
        _openActionView.value = CartActionView(action)
    }

    companion object {
        /**
         * Analytics event names and the key under which the cart total is logged.
         */
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val VIEW_CART = "view_cart"
        const val VALUE = "value"
    }
}
