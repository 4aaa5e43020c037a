/*
 * Asks ProductRemoteDataSource for recommendations tied to the given product ids. The answer is
 * mapped with ProductRecommendationsMapper into a recommender name, a recommendation id and
 * product summaries.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductRecommendationsMapper
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductRecommendations
import javax.inject.Inject

/** Products that the recommender proposes next to the given ones, with the inventory's stock. */
class GetProductRecommendationsUseCase @Inject constructor(
    private val productRemoteDataSource: ProductRemoteDataSource,
    private val productRecommendationsMapper: ProductRecommendationsMapper,
) {
    /**
     * products are the ids the recommendations are asked for. inventoryId may be null and is
     * passed on unchanged, as is recommendationId.
     */
    suspend operator fun invoke(
        products: List<String>,
        inventoryId: String?,
        recommendationId: String,
    ): Result<ProductRecommendations> =
        productRemoteDataSource.getProductRecommendations(products, inventoryId, recommendationId)
            .map(productRecommendationsMapper::fromResponseToDomain)
}
