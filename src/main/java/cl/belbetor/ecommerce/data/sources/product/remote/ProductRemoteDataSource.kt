/*
 * Declares the suspending remote calls for product data, each wrapped in Result: summaries,
 * recommendations and recommendation views, and the zone or store that serves a region, a zone or
 * a coordinate.
 */
package cl.belbetor.ecommerce.data.sources.product.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.entities.ViewRecoResponse

interface ProductRemoteDataSource {

    /**
     * The returned map is keyed by string, and ProductSummaryMapper uses each key as the product
     * id.
     */
    suspend fun getProductsSummary(
        productsId: List<String>,
        fields: List<String>,
        inventoryId: String?,
    ): Result<Map<String, ProductSummaryResponse>>

    suspend fun getProductRecommendations(
        products: List<String>,
        inventoryId: String?,
        recommendationId: String
    ): Result<ProductRecommendationsResponse>

    suspend fun createViewReco(recommendationRequest: RecommendationRequest): Result<ViewRecoResponse>

    suspend fun getCoverageByRegion(
        region: String,
        commune: String
    ): Result<ProvideZoneResponse>

    suspend fun getInventoryIDbyZone(
        zone: String
    ): Result<ProvideZoneResponse>

    /**
     * Returns a store response, unlike the region and zone lookups, which return a zone response.
     */
    suspend fun getInventoryIDbyLatLng(
        latitude: Double,
        longitude: Double
    ): Result<ProviderStoreResponse>
}
