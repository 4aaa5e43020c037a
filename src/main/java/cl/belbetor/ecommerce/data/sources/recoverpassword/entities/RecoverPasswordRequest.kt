/*
 * Gson request body for password recovery, carrying a document type and its identification.
 */
package cl.belbetor.ecommerce.data.sources.recoverpassword.entities

import com.google.gson.annotations.SerializedName

data class RecoverPasswordRequest(
        @SerializedName("documentType") val documentType: String,
        val identification: String
)
