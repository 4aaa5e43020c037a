package cl.belbetor.ecommerce.data.sources.detail.entities

import cl.belbetor.ecommerce.data.sources.product.entities.ImageGroupResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductPriceResponse

/** A product's detail, with its stock in the inventory that was asked for. */
data class DetailProductResponse(
    val id: String,
    val name: String?,
    val brand: String?,
    val description: String?,
    val notation: String?,
    val pum: String?,
    val prices: ProductPriceResponse?,
    val stock: Int?,
    val imageGroups: List<ImageGroupResponse>?,
    val ribbons: List<String>?,
    val isPreorder: Boolean?,
    val isBioequivalent: Boolean?,
    val bioequivalentSubCategoryId: String?,
    val homeDelivery: Boolean?,
    val storePickup: Boolean?,
    val availableForInStorePickup: Boolean?,
    val isSubscriptable: Boolean?,
    val prescriptionModel: String?,
)
