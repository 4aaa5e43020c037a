/*
 * Retrofit declaration of the wishlist endpoints. Getting, adding and removing all share one path
 * and differ only by HTTP verb.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.service

import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistItemResponse
import cl.belbetor.ecommerce.data.sources.wishlist.entities.WishlistRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The logged customer's wishlist (the session cookie tells whose). */
interface WishlistService {
    @GET(WISHLIST)
    suspend fun getWishlist(): List<WishlistItemResponse>

    /**
     * The body is turned into JSON by the Gson converter set on Retrofit in NetworkModule.
     */
    @POST(WISHLIST)
    suspend fun addToWishlist(@Body request: WishlistRequest): WishlistItemResponse

    /** Gives the wishlist that remains. */
    @DELETE(WISHLIST)
    suspend fun deleteFromWishlist(@Query("productsIds[]") productsIds: List<String>): List<WishlistItemResponse>

    companion object {
        // The leading slash makes Retrofit resolve this path from the host root, so any path
        // segment in the base URL is dropped.
        private const val WISHLIST = "/customer-service/wishlist"
    }
}
