package cl.belbetor.ecommerce.ui.base.entities

/** What one kind of discount saves on the basket, as the saves sheet lists it. */
data class BasketDiscountPresentation(val name: String, val amount: Double)
