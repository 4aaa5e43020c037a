/*
 * Runs the sign-up flow against the customer service: registering, checking which unique fields
 * are taken, listing health institutions and two kinds of password recovery. Each call converts
 * the domain input with SignUpMapper, sends it, reads the body with bodyOrThrow and maps the reply
 * back, all inside resultOf.
 */
package cl.belbetor.ecommerce.data.sources.signup

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.bodyOrThrow
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.recoverpassword.entities.RecoverPasswordRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.RecoverRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.TypeDocument
import cl.belbetor.ecommerce.data.sources.signup.mapper.SignUpMapper
import cl.belbetor.ecommerce.data.sources.signup.service.SignUpService
import cl.belbetor.ecommerce.domain.usecases.signup.entities.RecoverPassword
import cl.belbetor.ecommerce.domain.usecases.signup.entities.SignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.SignUpParam
import cl.belbetor.ecommerce.domain.usecases.signup.entities.UniqueFieldsSignUp
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import javax.inject.Inject

class SignUpRepository @Inject constructor(
    private val service: SignUpService,
    private val mapper: SignUpMapper,
) {
    suspend fun signUp(param: SignUpParam): Result<SignUp> = resultOf {
        mapper.responseToDomain(service.signUp(mapper.domainToRequest(param)).bodyOrThrow())
    }

    suspend fun validate(param: ValidateSignUpParam): Result<UniqueFieldsSignUp> = resultOf {
        mapper.responseToDomain(service.validate(mapper.domainToRequest(param)).bodyOrThrow())
    }

    /** The health institutions by id. */
    suspend fun getHealthInstitutions(): Result<Map<Int, String>> = resultOf {
        // Entries whose id is missing or not an integer are dropped, and a missing name becomes
        // empty; for example ids "3", null and "x" keep only 3. A repeated id keeps the last name,
        // as toMap does.
        service.getHealthInstitutions().bodyOrThrow()
            .mapNotNull { item -> item.id?.toIntOrNull()?.let { it to item.name.orEmpty() } }.toMap()
    }

    suspend fun recover(documentNumber: String): Result<RecoverPassword> = resultOf {
        mapper.responseToDomain(service.recover(RecoverRequest(documentNumber)).bodyOrThrow())
    }

    /** documentType: the DocumentType name. */
    suspend fun recoverPassword(documentType: String, documentNumber: String): Result<RecoverPassword> = resultOf {
        // TypeDocument.getValueFrom turns the document type name into the value the recover
        // request carries.
        val request = RecoverPasswordRequest(TypeDocument.getValueFrom(documentType), documentNumber)
        mapper.responseToDomain(service.recoverPassword(request).bodyOrThrow())
    }
}
