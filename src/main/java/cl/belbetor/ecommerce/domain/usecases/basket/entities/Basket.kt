package cl.belbetor.ecommerce.domain.usecases.basket.entities

data class Basket(
    val basketId: String,
    val products: List<BasketProduct>,
    val subtotal: Double,
    val total: Double,
    val discounts: List<BasketDiscount>,
)

/** What one kind of discount saves on the whole basket. */
data class BasketDiscount(val name: String, val amount: Double)

data class BasketHealthProgram(val message: String)
