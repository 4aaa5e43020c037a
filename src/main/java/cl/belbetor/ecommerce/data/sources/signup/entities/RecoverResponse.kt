package cl.belbetor.ecommerce.data.sources.signup.entities

/**
 * Both fields are read from JSON keys matching the property names.
 */
data class RecoverResponse(
    val obfuscatedEmail: String,
    val message: String
)
