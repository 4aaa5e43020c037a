/*
 * Wraps one non-null customerRut string for a recover request.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

data class RecoverRequest(
    val customerRut: String
)
