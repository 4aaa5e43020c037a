/*
 * Checks wishlist membership in memory, without a network call.
 */
package cl.belbetor.ecommerce.domain.usecases.detail

import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import javax.inject.Inject

/** Whether the wishlist holds the product. */
class ProductIsFavoriteUseCase @Inject constructor() {
    /**
     * Matches on productId, not on the wishlist item's own id; an empty wishlist gives false.
     */
    operator fun invoke(productId: String, wishlist: List<WishlistItem>): Boolean =
        wishlist.any { it.productId == productId }
}
