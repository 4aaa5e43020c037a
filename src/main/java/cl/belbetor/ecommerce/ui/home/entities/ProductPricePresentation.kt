package cl.belbetor.ecommerce.ui.home.entities

/**
 * A product's prices as shown: the normal one and, when present, the discount, club and promotion
 * prices.
 */
data class ProductPricePresentation(
    val normalPrice: Double? = null,
    val discountPrice: Double? = null,
    val clubPrice: Double? = null,
    val promotionPrice: Double? = null,
)
