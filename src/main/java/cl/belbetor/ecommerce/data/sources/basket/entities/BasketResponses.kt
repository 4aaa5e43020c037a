package cl.belbetor.ecommerce.data.sources.basket.entities

/** The session's basket: its items, the subtotal at normal prices and the total after discounts. */
data class BasketResponse(
    val basketId: String?,
    val productItems: List<BasketProductResponse>?,
    val productSubTotal: Double?,
    val orderTotal: Double?,
)

data class BasketPriceResponse(
    val normalPrice: Double?,
    val discountPrice: Double?,
    val clubPrice: Double?,
    val promotionPrice: Double?,
)

/** A discount on an item: price is the (negative) amount, itemText its kind. */
data class BasketPriceAdjustmentsResponse(
    val promotionId: String?,
    val itemText: String?,
    val price: Double?,
)

data class AddToBasketRequest(val productId: String, val quantity: Int)

data class UpdateQuantityRequest(val quantity: Int)
