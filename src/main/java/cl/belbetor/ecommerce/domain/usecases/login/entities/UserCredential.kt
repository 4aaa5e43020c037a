/*
 * Email and password for a login, kept together as one value.
 */
package cl.belbetor.ecommerce.domain.usecases.login.entities

data class UserCredential(
    val email: String,
    val password: String,
)
