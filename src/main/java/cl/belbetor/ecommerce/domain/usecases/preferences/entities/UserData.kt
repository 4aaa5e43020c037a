package cl.belbetor.ecommerce.domain.usecases.preferences.entities

/**
 * The credentials kept to renew the session (both empty for a guest) and the session cookie.
 */
data class UserData(
    val userName: String,
    val password: String,
    val session: String,
)
