/*
 * Immutable wishlist entry holding its id, product id, priority, quantity, type and public flag.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class WishlistItem(
    val id: String,
    val priority: Int,
    val productId: String,
    val `public`: Boolean,
    val quantity: Int,
    val type: String
)
