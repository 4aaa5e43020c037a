/*
 * Holds nullable email and document fields; as in SignUpRequest, Gson maps documentNumber to the
 * JSON key identification.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

import com.google.gson.annotations.SerializedName

data class ValidationSignUp(
    val email: String?,
    @SerializedName("identification") val documentNumber: String?,
    val documentType: String?
)
