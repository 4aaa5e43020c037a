/*
 * Models one basket line for display: ids, name and quantity are required, while price, stock,
 * delivery flags, refill settings and health-program data are optional.
 */
package cl.belbetor.ecommerce.ui.base.entities

import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation

/**
 * Every field after quantity defaults to null, so each Boolean? flag here has three states (true,
 * false or unset), not two.
 */
data class BasketProductPresentation(
    val itemId: String,
    val productId: String,
    val productName: String,
    val quantity: Int,
    val brand: String? = null,
    val imageUrl: String? = null,
    val totalPrice: Double? = null,
    val prices: ProductPricePresentation? = null,
    val stock: Int? = null,
    val pum: String? = null,
    val isPreorder: Boolean? = null,
    val storePickup: Boolean? = null,
    val homeDelivery: Boolean? = null,
    val hasSmartOrderRefill: Boolean? = null,
    val frequencySmartOrderRefill: String? = null,
    val quantitySmartOrderRefill: Int? = null,
    val healthProgram: BasketHealthProgramPresentation? = null,
)
