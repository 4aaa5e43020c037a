/*
 * Holds a health institution's id and name; either may be null.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

data class HealthInstitutionResponse(
    val id: String?,
    val name: String?
)
