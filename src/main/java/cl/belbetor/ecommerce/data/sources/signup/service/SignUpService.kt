/*
 * Retrofit endpoints of the customer service used by sign-up and password recovery. Every call
 * returns a Response, so an HTTP error arrives as a non-successful Response and not as an
 * exception, and SignUpRepository reads the body with bodyOrThrow.
 */
package cl.belbetor.ecommerce.data.sources.signup.service

import cl.belbetor.ecommerce.data.sources.recoverpassword.entities.RecoverPasswordRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.HealthInstitutionResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.RecoverRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.RecoverResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpRequest
import cl.belbetor.ecommerce.data.sources.signup.entities.SignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.UniqueFieldsSignUpResponse
import cl.belbetor.ecommerce.data.sources.signup.entities.ValidationSignUp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SignUpService {

    @POST(SIGN_UP)
    suspend fun signUp(@Body request: SignUpRequest): Response<SignUpResponse>

    /**
     * The body type is ValidationSignUp, which SignUpMapper builds from a ValidateSignUpParam.
     */
    @POST(VALIDATE)
    suspend fun validate(@Body request: ValidationSignUp): Response<UniqueFieldsSignUpResponse>

    /**
     * The ids in this list come as strings; SignUpRepository keeps only those that parse as
     * integers.
     */
    @GET(HEALTH_INSTITUTIONS)
    suspend fun getHealthInstitutions(): Response<List<HealthInstitutionResponse>>

    /** Recovery offered by the sign-up to a document that is already registered. */
    @POST(RECOVER)
    suspend fun recover(@Body request: RecoverRequest): Response<RecoverResponse>

    /** Recovery asked for from the login. */
    @POST(RECOVER_PASSWORD)
    suspend fun recoverPassword(@Body request: RecoverPasswordRequest): Response<RecoverResponse>

    companion object {
        // Paths start with a slash, so Retrofit resolves them from the root of the base URL's
        // host; the two recovery calls use different paths, one under sign-up and one under
        // password.
        private const val SIGN_UP = "/customer-service/sign-up"
        private const val VALIDATE = "/customer-service/sign-up/validate"
        private const val HEALTH_INSTITUTIONS = "/customer-service/health-institutions"
        private const val RECOVER = "/customer-service/sign-up/recover"
        private const val RECOVER_PASSWORD = "/customer-service/password/recover"
    }
}
