package cl.belbetor.ecommerce.ui.login.state

/**
 * error: the backend's refusal; missingFields: an empty field, refused before any call.
 */
data class LoginUiState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val missingFields: Boolean = false,
)
