package cl.belbetor.ecommerce.ui.signup.entities

/** The first step of the sign-up, carried to the password step. gender: Gender.value. */
data class SignUpData(
    val documentType: DocumentType,
    val documentNumber: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val birthday: String,
    val gender: Int?,
)
