/*
 * Fetches summaries for the basket's product ids from ProductRemoteDataSource, asking only for the
 * stock field. It then keys the summaries by id so the basket can look each product up.
 */
package cl.belbetor.ecommerce.domain.usecases.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import javax.inject.Inject

/** The summaries of the basket's products (their stock in the inventory), by product id. */
class GetBasketProductsSummaryUseCase @Inject constructor(
    private val productRemoteDataSource: ProductRemoteDataSource,
    private val productSummaryMapper: ProductSummaryMapper,
) {
    /**
     * An empty id list returns an empty map without a network call. If the answer holds duplicate
     * ids, associateBy keeps the last summary for each id.
     */
    suspend operator fun invoke(productsId: List<String>, inventoryId: String?): Result<Map<String, ProductSummary>> =
        if (productsId.isEmpty()) Result.Success(emptyMap())
        else productRemoteDataSource.getProductsSummary(productsId, listOf(STOCK), inventoryId)
            .map { productSummaryMapper.fromResponseToDomain(it).associateBy(ProductSummary::id) }

    companion object {
        /**
         * The single field name sent in the request's field list.
         */
        private const val STOCK = "stock"
    }
}
