/*
 * Wishlist entry input where only productId and type are required; priority and quantity default
 * to 1 and statusPublic to false.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class WishlistParams(
    val priority: Int = 1,
    val productId: String,
    val statusPublic: Boolean = false,
    val quantity: Int = 1,
    val type: String
)
