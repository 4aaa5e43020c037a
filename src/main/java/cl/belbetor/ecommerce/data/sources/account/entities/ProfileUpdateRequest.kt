/*
 * Carries profile changes to send, with gender and institute as integer codes rather than the
 * typed gender in ProfileResponse.
 */
package cl.belbetor.ecommerce.data.sources.account.entities

data class ProfileUpdateRequest(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val gender: Int?,
    val institute: Int?,
    val lastName: String?,
    val phone: String?,
    val password: String?
)
