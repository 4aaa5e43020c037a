package cl.belbetor.ecommerce.data.sources.signup.entities

/** Whether the email and the document asked about already belong to a customer. */
data class UniqueFieldsSignUpResponse(
    val emailExists: Boolean?,
    val identificationExists: Boolean?,
)
