/*
 * Converts wishlist items between the backend's wire shapes and the domain's. Responses become
 * WishlistItem, with defaults filled in for missing fields, and WishlistParams become the request
 * body for adding an item.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.mapper

import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistItemResponse
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistRequest
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class WishlistMapper @Inject constructor() {
    /**
     * A missing priority or quantity becomes 1, public and type go through orEmpty, and id and
     * productId pass through unchanged.
     */
    fun fromResponseToDomain(info: WishlistItemResponse) = WishlistItem(
        info.id, info.priority ?: 1, info.productId, info.`public`.orEmpty(), info.quantity ?: 1, info.type.orEmpty()
    )

    /**
     * The fields go across one to one, with statusPublic filling the request's public slot.
     */
    fun fromDomainToRequest(params: WishlistParams) = WishlistRequest(
        params.priority, params.productId, params.statusPublic, params.quantity, params.type
    )
}
