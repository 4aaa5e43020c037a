/*
 * Gathers sign-up data as non-null strings, except gender, which is an optional Int.
 */
package cl.belbetor.ecommerce.data.sources.signup.entities

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    val birthday: String,
    val email: String,
    val firstName: String,
    val gender: Int?,
    val lastName: String,
    val password: String,
    val phone: String,
    @SerializedName("identification") val documentNumber: String,
    val documentType: String
)
