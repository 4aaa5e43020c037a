package cl.belbetor.ecommerce.ui.pay.state

import cl.belbetor.ecommerce.domain.usecases.pay.entities.Order

/**
 * The card form (expiry as MM/AA) and the payment's outcome: error is the platform's or the
 * backend's refusal (blank when it gave none); order, the order placed.
 */
data class PayUiState(
    val number: String = "",
    val expiry: String = "",
    val securityCode: String = "",
    val holder: String = "",
    val missingFields: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val order: Order? = null,
)
