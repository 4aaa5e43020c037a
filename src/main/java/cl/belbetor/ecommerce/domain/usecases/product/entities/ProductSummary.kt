package cl.belbetor.ecommerce.domain.usecases.product.entities

import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType

/**
 * A product of the catalogue with its prices and its stock in the inventory that was asked for.
 */
data class ProductSummary(
    val id: String,
    val brand: String?,
    val name: String?,
    val category: String?,
    val prices: ProductPrice,
    val image: String?,
    val stock: Int?,
    val isInWishList: Boolean,
    val wishListItemId: String,
    val isBioequivalent: Boolean,
    val isPreorder: Boolean,
    val isSubscriptable: Boolean,
    val prescriptionModel: PrescriptionType? = null,
    val pum: String? = null,
    val storePickup: Boolean? = null,
    val homeDelivery: Boolean? = null,
)
