/*
 * Holds five customer fields; every one is nullable.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

data class SignUpResponse(
    val customerId: String?,
    val customerNo: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?
)
