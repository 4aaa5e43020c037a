package cl.belbetor.ecommerce.ui.base.state

/**
 * Who is using the app: a registered customer (logged in) or a guest.
 */
data class CustomerInfoUiState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val customerNumber: String? = null,
    val isGuest: Boolean = true,
)
