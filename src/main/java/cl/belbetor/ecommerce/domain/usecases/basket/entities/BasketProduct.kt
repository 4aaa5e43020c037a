/*
 * Holds one product line of a basket as an immutable data class with its pricing, stock, quantity,
 * delivery options and refill settings.
 */
package cl.belbetor.ecommerce.domain.usecases.basket.entities

import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice

/**
 * Every field may be null except isBioequivalent and isPreorder, which must always be supplied.
 */
data class BasketProduct(
    val itemId: String?,
    val productId: String?,
    val productName: String?,
    val brand: String?,
    val prices: ProductPrice?,
    val image: String?,
    val stock: Int?,
    val quantity: Int?,
    val totalPrice: Double?,
    val isBioequivalent: Boolean,
    val isPreorder: Boolean,
    val pum: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
    val hasSmartOrderRefill: Boolean?,
    val frequencySmartOrderRefill: String?,
    val quantitySmartOrderRefill: Int?,
    val healthProgram: BasketHealthProgram?
)
