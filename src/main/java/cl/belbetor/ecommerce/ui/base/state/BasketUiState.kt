package cl.belbetor.ecommerce.ui.base.state

import cl.belbetor.ecommerce.ui.base.entities.BasketDiscountPresentation
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation

/**
 * The customer's basket as the screens show it; shared by every screen through the basket delegate.
 */
data class BasketUiState(
    val isLoading: Boolean = false,
    val products: List<BasketProductPresentation> = emptyList(),
    val basketId: String = "",
    val subtotal: Double = 0.0,
    val total: Double = 0.0,
    val discounts: List<BasketDiscountPresentation> = emptyList(),
) {
    /** Units in the basket, as the top bar's counter shows them. */
    val productQuantity: Int get() = products.sumOf { it.quantity }
}

/** Units of a product that the basket holds, 0 when it holds none. */
fun currentQuantity(basketUiState: BasketUiState, productId: String): Int =
    basketUiState.products.filter { it.productId == productId }.sumOf { it.quantity }
