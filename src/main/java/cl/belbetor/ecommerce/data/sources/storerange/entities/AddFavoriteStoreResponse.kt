/*
 * Gson response pairing a customer number and store id, read from customer_no and store_id.
 */
package cl.belbetor.ecommerce.data.sources.storerange.entities

import com.google.gson.annotations.SerializedName

data class AddFavoriteStoreResponse(
    @SerializedName("customer_no")
    val customerNo: String,
    @SerializedName("store_id")
    val storeId: String,
)
