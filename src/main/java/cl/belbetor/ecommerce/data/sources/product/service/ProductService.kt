/*
 * Declares the Retrofit endpoints of the product service, and Retrofit generates the
 * implementation at runtime. Each suspend method performs one HTTP call and returns the converted
 * body. The calls cover zone lookups by region and commune, by coordinates or by zone id, product
 * recommendations and product summaries, plus a POST that records a recommendation view. Paths and
 * query names live in the companion as compile-time constants, because annotation arguments must
 * be constants.
 */
package cl.belbetor.ecommerce.data.sources.product.service

import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.entities.ViewRecoResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductService {
    @GET(COVERAGE)
    suspend fun getCoverage(
        @Query(REGION) region: String,
        @Query(COMMUNE) commune: String
    ): ProvideZoneResponse

    @GET(PROVIDER_STORE)
    suspend fun getInventoryIDbyLatLng(
        @Query(LATITUDE) latitude: Double,
        @Query(LONGITUDE) longitude: Double
    ): ProviderStoreResponse

    @GET(BASE_ZONE)
    suspend fun getInventoryIDbyZone(
        @Path(ZONE_ID) zoneId: String
    ): ProvideZoneResponse

    /**
     * The recommendation id fills the path placeholder, and every product is sent as a repeated
     * products[] entry. A null inventoryId drops that query parameter. Tracking is on unless the
     * caller passes false.
     */
    @GET(PRODUCTS_RECOMMENDED)
    @Headers("X-Endpoint-Version: 2")
    suspend fun getProductRecommendations(
        @Path(RECOMMENDATION_ID) recommendationId: String,
        @Query(PRODUCTS) products: List<String>,
        @Query(INVENTORY) inventoryId: String?,
        @Query(ENABLE_TRACKING) enabledTracking: Boolean = true,
    ): ProductRecommendationsResponse

    /**
     * Sends the ids[] and fields[] lists as repeated keys, for example ids[]=a&ids[]=b. The body
     * is read as a JSON object whose string keys map to summaries. checkWishList defaults to true.
     */
    @GET(PRODUCT_SUMMARY)
    @Headers("X-Endpoint-Version: 2")
    suspend fun getProductsSummary(
        @Query(IDS) productsId: List<String>,
        @Query(FIELDS) fields: List<String>,
        @Query(INVENTORY) inventoryId: String?,
        @Query(ACTIVE_WISHLIST) activeWishList: Boolean = true,
    ): Map<String, ProductSummaryResponse>

    @POST(PRODUCTS_ANALYTICS)
    suspend fun createViewReco(
        @Body recommendationRequest: RecommendationRequest
    ): ViewRecoResponse

    companion object {
        private const val ZONE_ID = "zoneid"
        private const val RECOMMENDATION_ID = "recommendationId"
        private const val BASE_ZONE = "/product-service/zones/{${ZONE_ID}}"
        private const val COVERAGE = "/product-service/zones/coverage"
        private const val PROVIDER_STORE = "/product-service/zones/provider-store"
        private const val PRODUCTS_RECOMMENDED =
            "/product-service/products/recommendations/{${RECOMMENDATION_ID}}"
        private const val PRODUCTS_ANALYTICS =
            "/product-service/analytics/track-activities/view-reco"
        private const val PRODUCT_SUMMARY = "/product-service/products/product-summary"


        private const val REGION = "region"
        private const val COMMUNE = "commune"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
        private const val INVENTORY = "inventoryId"
        /**
         * The bracket suffix is part of the key name, so each list element repeats it.
         */
        private const val PRODUCTS = "products[]"
        private const val ENABLE_TRACKING = "enableTracking"
        private const val IDS = "ids[]"
        private const val FIELDS = "fields[]"
        private const val ACTIVE_WISHLIST = "checkWishList"
    }

}
