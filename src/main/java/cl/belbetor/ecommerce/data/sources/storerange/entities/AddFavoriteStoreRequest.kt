/*
 * Gson request body carrying one store id under the JSON key store_id.
 */
package cl.belbetor.ecommerce.data.sources.storerange.entities

import com.google.gson.annotations.SerializedName

data class AddFavoriteStoreRequest(
    @SerializedName("store_id")
    val storeId: String
)
