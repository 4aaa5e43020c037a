/*
 * Fetches summaries for the given product ids and maps them to ProductSummary, keeping the order
 * of the answer.
 */
package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import javax.inject.Inject

/** The summaries (prices, stock in the inventory) of the given products, in the answer's order. */
class GetProductsSummaryUseCase @Inject constructor(
    private val productRemoteDataSource: ProductRemoteDataSource,
    private val productSummaryMapper: ProductSummaryMapper,
) {
    /**
     * Sends an empty field list, where GetBasketProductsSummaryUseCase asks only for stock. Unlike
     * that use case, it calls the backend even for an empty id list and returns a list rather than
     * a map keyed by id.
     */
    suspend operator fun invoke(productsId: List<String>, inventoryId: String?): Result<List<ProductSummary>> =
        productRemoteDataSource.getProductsSummary(productsId, emptyList(), inventoryId)
            .map(productSummaryMapper::fromResponseToDomain)
}
