/*
 * Holds the product detail as the screen draws it. DetailProductViewModel builds one from the
 * domain DetailProduct field by field, wrapping the four prices in ProductPricePresentation and
 * each image link in ImagePresentation.
 */
package cl.belbetor.ecommerce.ui.detail.model

import cl.belbetor.ecommerce.ui.home.entities.ProductPricePresentation

/**
 * The product as its detail shows it; imageGroups holds at least one group.
 */
data class DetailProductPresentation(
    val id: String,
    val name: String,
    val brand: String,
    val description: String,
    val notation: String?,
    val pum: String,
    val prices: ProductPricePresentation,
    val stock: Int,
    val imageGroups: List<ImageGroupPresentation>,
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

/**
 * One group of images in the domain group's order, one ImagePresentation per link.
 */
data class ImageGroupPresentation(val images: List<ImagePresentation>)

/**
 * A single image, known only by its link string.
 */
data class ImagePresentation(val link: String)
