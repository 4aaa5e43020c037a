/*
 * Login response carrying the user's email, names and customer number, each of which may be null.
 */
package cl.belbetor.ecommerce.data.sources.login.entities

data class LoginResponse(
    val email: String?,

    val firstName: String?,

    val lastName: String?,

    val customerNo: String?,
)
