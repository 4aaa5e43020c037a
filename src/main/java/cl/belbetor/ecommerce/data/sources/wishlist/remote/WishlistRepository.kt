/*
 * Runs the wishlist calls of WishlistService and maps their answers to domain items with
 * WishlistMapper. Each call sits inside resultOf, so the caller gets a Result rather than the raw
 * response. Adding maps the params to a request on the way out and maps the answer back on the way
 * in.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.wishlist.mapper.WishlistMapper
import cl.belbetor.ecommerce.data.sources.wishlist.service.WishlistService
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import javax.inject.Inject

class WishlistRepository @Inject constructor(
    private val wishlistService: WishlistService,
    private val wishlistMapper: WishlistMapper,
) {
    suspend fun getWishlist(): Result<List<WishlistItem>> =
        resultOf { wishlistService.getWishlist().map(wishlistMapper::fromResponseToDomain) }

    /**
     * Gives only the added item, not the whole wishlist.
     */
    suspend fun addToWishlist(params: WishlistParams): Result<WishlistItem> =
        resultOf { wishlistMapper.fromResponseToDomain(wishlistService.addToWishlist(wishlistMapper.fromDomainToRequest(params))) }

    /**
     * The service answers with the wishlist that remains, so the result is the full remaining list
     * rather than the removed items.
     */
    suspend fun deleteFromWishlist(params: DeleteWishlistParams): Result<List<WishlistItem>> =
        resultOf { wishlistService.deleteFromWishlist(params.productsIds).map(wishlistMapper::fromResponseToDomain) }
}
