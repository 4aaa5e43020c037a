/*
 * A wishlist item as the server returns it, mostly nullable, and the request body, where every
 * field is required; public is escaped because it is a Kotlin keyword.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.entities

data class WishlistItemResponse(
    val id: String,
    val priority: Int?,
    val productId: String,
    val `public`: Boolean?,
    val quantity: Int?,
    val type: String?,
)

data class WishlistRequest(
    val priority: Int,
    val productId: String,
    val `public`: Boolean,
    val quantity: Int,
    val type: String,
)
