package cl.belbetor.ecommerce.domain.usecases.signup.entities

/** documentType: the DocumentType name; gender: Gender.value. */
data class SignUpParam(
    val birthday: String,
    val email: String,
    val firstName: String,
    val gender: Int?,
    val lastName: String,
    val password: String,
    val phone: String,
    val documentNumber: String,
    val documentType: String,
)

data class SignUp(
    val customerId: String?,
    val customerNo: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
)

data class RecoverPassword(
    val obfuscatedEmail: String,
    val message: String,
)

/** The fields to check for an existing customer; null ones are not asked about. */
data class ValidateSignUpParam(
    val email: String?,
    val documentType: String?,
    val documentNumber: String?,
)

data class UniqueFieldsSignUp(
    val emailExists: Boolean?,
    val identificationExists: Boolean?,
)
