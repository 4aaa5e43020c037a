package cl.belbetor.ecommerce.ui.home.entities

/** The customer's orders in course, shown on the home. */
data class ActiveOrderUiState(val orders: List<ActiveOrderPresentation> = emptyList())

data class ActiveOrderPresentation(val id: String, val status: String)
