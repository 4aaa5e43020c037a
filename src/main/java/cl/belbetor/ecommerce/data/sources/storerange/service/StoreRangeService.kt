/*
 * Retrofit endpoints of the store service: the stores within a range of a position, with their
 * stock, and marking a store as favorite. Both return the body directly, so a non-2xx reply throws
 * HttpException.
 */
package cl.belbetor.ecommerce.data.sources.storerange.service

import cl.belbetor.ecommerce.data.sources.storerange.entities.AddFavoriteStoreRequest
import cl.belbetor.ecommerce.data.sources.storerange.entities.AddFavoriteStoreResponse
import cl.belbetor.ecommerce.data.sources.storerange.entities.ProductStockResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreRangeService {

    /**
     * The stores within range (km) of the location, each with its stock of the products
     * (products[]=a&products[]=b; none asked, no stock).
     */
    @GET(STORES_RANGE)
    suspend fun getStoresInRange(
        @Query(LATITUDE) latitude: Double,
        @Query(LONGITUDE) longitude: Double,
        @Query(RANGE) range: Int,
        @Query(PRODUCTS) products: List<String>,
    ): List<ProductStockResponse>

    @POST(FAVORITE_STORE)
    suspend fun addFavoriteStore(@Body request: AddFavoriteStoreRequest): AddFavoriteStoreResponse

    companion object {
        /**
         * Absolute paths, resolved from the root of the base URL's host.
         */
        private const val STORES_RANGE = "/store-service/stores/range"
        private const val FAVORITE_STORE = "/store-service/stores/favorite"

        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val RANGE = "range"
        /**
         * Retrofit adds one products[] parameter for each element of the list, and none at all for
         * an empty list.
         */
        private const val PRODUCTS = "products[]"
    }
}
