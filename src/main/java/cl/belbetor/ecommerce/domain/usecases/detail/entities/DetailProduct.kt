package cl.belbetor.ecommerce.domain.usecases.detail.entities

import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType

/** A product's detail; imageGroups holds the links of each group of images. */
data class DetailProduct(
    val id: String,
    val name: String,
    val brand: String,
    val description: String,
    val notation: String?,
    val pum: String,
    val prices: ProductPrice,
    val stock: Int,
    val imageGroups: List<List<String>>,
    val ribbons: List<String>,
    val isPreorder: Boolean,
    val isBioequivalent: Boolean,
    val bioequivalentSubCategoryId: String,
    val homeDelivery: Boolean,
    val storePickup: Boolean,
    val availableForInStorePickup: Boolean,
    val isSubscriptable: Boolean,
    val prescriptionModel: PrescriptionType?,
)
