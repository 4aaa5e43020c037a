/*
 * Gson shapes of the product-service replies and requests: product summaries, prices,
 * recommendations, store coverage and the seen-recommendation event. Nearly every field is
 * nullable, so a field absent from the JSON becomes null, and the mappers decide what that null
 * means.
 */
package cl.belbetor.ecommerce.data.sources.product.entities

/** A product as product-summary gives it; its id is the key of the answer's object. */
data class ProductSummaryResponse(
    val brand: String?,
    val name: String?,
    val category: String?,
    val prices: ProductPriceResponse?,
    val images: List<ImageResponse>?,
    val stock: Int?,
    val isInWishList: Boolean?,
    val wishListItemId: String?,
    val isBioequivalent: Boolean?,
    val isPreorder: Boolean?,
    val isSubscriptable: Boolean?,
    val prescriptionModel: String?,
    val pum: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
)

/**
 * Each price may be missing on its own; ProductPriceMapper copies all four through unchanged,
 * nulls included.
 */
data class ProductPriceResponse(
    val normalPrice: Double?,
    val discountPrice: Double?,
    val clubPrice: Double?,
    val promotionPrice: Double?,
)

data class ImageResponse(val imageUrl: String?)

/**
 * Unlike a summary's flat image list, a recommended product groups its image URLs, and each group
 * is itself a list.
 */
data class ImageGroupResponse(val imageUrls: List<ImageResponse>?)

data class ProductRecommendationsResponse(
    val recommenderName: String?,
    val recoUUID: String?,
    val products: List<RecommendedProductResponse>?,
)

/**
 * The only product shape here with a non-null id, since a recommendation has no map key to carry
 * it.
 */
data class RecommendedProductResponse(
    val id: String,
    val brand: String?,
    val name: String?,
    val category: String?,
    val prices: ProductPriceResponse?,
    val imageGroups: List<ImageGroupResponse>?,
    val stock: Int?,
    val isBioequivalent: Boolean?,
    val isPreorder: Boolean?,
    val isSubscriptable: Boolean?,
    val prescriptionModel: String?,
    val pum: String?,
    val storePickup: Boolean?,
    val homeDelivery: Boolean?,
)

/** The store (inventory) that serves a zone or a commune. */
data class ProvideZoneResponse(
    val city: String?,
    val inventoryId: String?,
    val name: String?,
    val zoneId: String?,
    val commune: String?,
)

/** The store (inventory) nearest to a position. */
data class ProviderStoreResponse(
    val city: String?,
    val inventoryId: String?,
    val name: String?,
    val zoneId: String?,
    val commune: String?,
)

/** Tells the recommender that its recommendation was seen. */
data class RecommendationRequest(
    val recoUUID: String,
    val recommenderName: String,
    val products: List<String>,
    val inventoryId: String?,
)

/**
 * tracked is what the recommender reports for a createViewReco call, or null when the reply leaves
 * it out.
 */
data class ViewRecoResponse(val tracked: Boolean?)
