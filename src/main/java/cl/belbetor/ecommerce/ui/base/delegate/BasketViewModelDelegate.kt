package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * The basket shared by the view models that show or change it (home, detail, product list, cart).
 */
interface BasketViewModelDelegate {
    val basketUiState: StateFlow<BasketUiState>

    /** Reads the basket from the backend again. */
    fun onRefreshBasket()

    /** Adds one unit of the product; the flag tells whether the screen confirms it to the user. */
    val debounceAddToCart: (Pair<CartParams, Boolean>) -> Unit

    /** Changes the product's quantity by the given amount (negative removes); close changes go as one. */
    val debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit

    /** Takes these products out of the basket at once. */
    fun onDeleteProducts(productsIds: List<String>)
}
