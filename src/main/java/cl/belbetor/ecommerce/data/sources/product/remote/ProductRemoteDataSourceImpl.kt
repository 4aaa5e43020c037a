/*
 * Implements ProductRemoteDataSource by forwarding each request straight to ProductService inside
 * resultOf, with no mapping, caching or retries. Callers get the raw response types and map them
 * to the domain themselves.
 */
package cl.belbetor.ecommerce.data.sources.product.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.entities.ViewRecoResponse
import cl.belbetor.ecommerce.data.sources.product.service.ProductService
import javax.inject.Inject

class ProductRemoteDataSourceImpl @Inject constructor(
    private val productService: ProductService
) : ProductRemoteDataSource {

    /**
     * inventoryId is optional and passed through as is; the reply is keyed by product id, so the
     * asked products come back as a map of summaries.
     */
    override suspend fun getProductsSummary(
        productsId: List<String>,
        fields: List<String>,
        inventoryId: String?,
    ): Result<Map<String, ProductSummaryResponse>> =
        resultOf { productService.getProductsSummary(productsId, fields, inventoryId) }

    /**
     * The parameters reach the service in a different order: recommendationId goes first there,
     * then the products and the inventory.
     */
    override suspend fun getProductRecommendations(
        products: List<String>,
        inventoryId: String?,
        recommendationId: String
    ): Result<ProductRecommendationsResponse> =
        resultOf { productService.getProductRecommendations(recommendationId, products, inventoryId) }

    override suspend fun createViewReco(recommendationRequest: RecommendationRequest): Result<ViewRecoResponse> =
        resultOf { productService.createViewReco(recommendationRequest) }

    /**
     * Coverage by region and commune and the lookup by zone both answer a ProvideZoneResponse; the
     * position lookup answers a ProviderStoreResponse with the same fields.
     */
    override suspend fun getCoverageByRegion(region: String, commune: String): Result<ProvideZoneResponse> =
        resultOf { productService.getCoverage(region, commune) }

    override suspend fun getInventoryIDbyZone(zone: String): Result<ProvideZoneResponse> =
        resultOf { productService.getInventoryIDbyZone(zone) }

    override suspend fun getInventoryIDbyLatLng(latitude: Double, longitude: Double): Result<ProviderStoreResponse> =
        resultOf { productService.getInventoryIDbyLatLng(latitude, longitude) }
}
