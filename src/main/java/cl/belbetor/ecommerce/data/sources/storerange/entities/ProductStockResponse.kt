/*
 * Gson model of one store's stock, location and opening hours. Only open is renamed, to isOpen;
 * the other keys match the property names. Most fields are nullable, except address, city,
 * coordinates and id.
 */
package cl.belbetor.ecommerce.data.sources.storerange.entities

import com.google.gson.annotations.SerializedName

data class ProductStockResponse(
    val address: String,
    val city: String,
    val commune: String?,
    val coordinates: CoordinatesResponse,
    val id: String,
    @SerializedName("open")
    val isOpen: Boolean?,
    val region: String?,
    val stock: Int?,
    val hasTurnsEnabled: Boolean?,
    val alwaysOpen: Boolean?,
    val todayClosingTime: String?,
    val products: List<StockResponse>? = null,
    val mondayToFriday: String?,
    val saturday: String?,
    val sunday: String?,
    val isFavourite: Boolean?,
    val storeHours: String?,
    val restrictions: Boolean?
)
