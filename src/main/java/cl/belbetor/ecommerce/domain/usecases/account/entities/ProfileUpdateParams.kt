package cl.belbetor.ecommerce.domain.usecases.account.entities

/** What the profile form sends; gender is Gender.value, institute the health institution's id. */
data class ProfileUpdateParams(
    val birthday: String?,
    val email: String?,
    val firstName: String?,
    val gender: Int?,
    val institute: Int?,
    val lastName: String?,
    val phone: String?,
    val password: String?,
)
