package cl.belbetor.ecommerce.ui.base.entities

/**
 * A product to add to the basket or whose quantity changes; the quantity or change travels beside it.
 */
data class CartParams(val productId: String)
