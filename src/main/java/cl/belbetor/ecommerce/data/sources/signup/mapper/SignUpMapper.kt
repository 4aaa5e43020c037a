/*
 * Converts sign-up, validation and password-recovery data between domain types and data-source
 * request and response types. Outgoing requests pass email, password, phone and document number
 * through the injected EncryptData and map document types through TypeDocument.getValueFrom. All
 * other fields, and every field of the incoming responses, are copied unchanged.
 */
package cl.belbetor.ecommerce.data.sources.signup.mapper

import cl.belbetor.ecommerce.data.sources.signup.entities.RecoverResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.TypeDocument
import cl.belbetor.ecommerce.data.sources.signup.entities.UniqueFieldsSignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.ValidationSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.RecoverPassword
import cl.belbetor.ecommerce.domain.usecases.signup.entities.SignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.SignUpParam
import cl.belbetor.ecommerce.domain.usecases.signup.entities.UniqueFieldsSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import cl.belbetor.ecommerce.util.encrypt.EncryptData

import javax.inject.Inject

class SignUpMapper @Inject constructor(
    private val encryptData: EncryptData
) {
    /**
     * Here the four sensitive fields are passed straight to encrypt with no null check, unlike the
     * validation overload below, so the request never holds their plain values.
     */
    fun domainToRequest(info: SignUpParam): SignUpRequest =
        SignUpRequest(
            birthday = info.birthday,
            email = encryptData.encrypt(info.email),
            firstName = info.firstName,
            gender = info.gender,
            lastName = info.lastName,
            password = encryptData.encrypt(info.password),
            phone = encryptData.encrypt(info.phone),
            documentNumber = encryptData.encrypt(info.documentNumber),
            documentType = TypeDocument.getValueFrom(info.documentType),
        )

    /**
     * The response itself may be null; every SignUp field is then null instead of the call
     * failing.
     */
    fun responseToDomain(info: SignUpResponse?) =
        SignUp(
            customerId = info?.customerId,
            customerNo = info?.customerNo,
            email = info?.email,
            firstName = info?.firstName,
            lastName = info?.lastName
        )

    /**
     * Copies the masked email and message exactly as the service returned them.
     */
    fun responseToDomain(info: RecoverResponse) =
        RecoverPassword(
            obfuscatedEmail = info.obfuscatedEmail,
            message = info.message
        )

    /**
     * Every field is optional. A null email, document number or type stays null and skips
     * encryption or lookup, so one request can check just the email or just the document.
     */
    fun domainToRequest(info: ValidateSignUpParam) =
        ValidationSignUp(
            email = info.email?.let { encryptData.encrypt(it) },
            documentNumber = info.documentNumber?.let { encryptData.encrypt(it) },
            documentType = info.documentType?.let { TypeDocument.getValueFrom(it) }
        )

    /**
     * Copies both existence flags as they are; the mapper adds no logic to them.
     */
    fun responseToDomain(info: UniqueFieldsSignUpResponse): UniqueFieldsSignUp {
        return UniqueFieldsSignUp(
            emailExists = info.emailExists,
            identificationExists = info.identificationExists
        )
    }
}
