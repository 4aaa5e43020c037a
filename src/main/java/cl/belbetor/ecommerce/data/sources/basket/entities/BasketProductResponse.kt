/*
 * Gson-parsed shape of one basket line item, covering product details, stock and quantity, pricing
 * and adjustments, delivery options and smart-order-refill settings. Every field is nullable, so a
 * missing JSON key becomes null instead of failing the parse.
 */
package cl.belbetor.ecommerce.data.sources.basket.entities

import cl.belbetor.ecommerce.data.sources.product.entities.ImageResponse
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps differing JSON keys. quantitySmartOrderRefill reads either sorWeekInterval
 * or sorMonthInterval, and if both appear Gson keeps the last one.
 */
data class BasketProductResponse(
    val brand: String?,
    val productName: String?,
    val basePrice: Double?,
    val images: List<ImageResponse>?,
    val stock: Int?,
    val quantity: Int?,
    val prices: BasketPriceResponse?,
    val priceAdjustments: List<BasketPriceAdjustmentsResponse>?,
    val shipmentId: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
    val isBioequivalent: Boolean?,
    @SerializedName("extnIsPreSalesEnabled") val isPreorder: Boolean?,
    val pum: String?,
    val productId: String?,
    val itemId: String?,
    val itemText: String?,
    val adjustedTax: Double?,
    val price: Double?,
    val hasSmartOrderRefill: Boolean?,
    @SerializedName("sorPeriodicity") val frequencySmartOrderRefill: String?,
    @SerializedName("sorWeekInterval", alternate = ["sorMonthInterval"]) val quantitySmartOrderRefill: Int?,
    @SerializedName("message") val healthProgramMessage: String?,
)
