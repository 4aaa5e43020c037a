/*
 * Searches products by refinement values through CategoryService and maps the raw answer to
 * ProductSummary with the shared mapper. The call and the mapping run inside the same resultOf
 * block.
 */
package cl.belbetor.ecommerce.domain.usecases.category

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.category.service.CategoryService
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import javax.inject.Inject

/** The products of the refinements, with their stock in the inventory. */
class SearchProductsUseCase @Inject constructor(
    private val categoryService: CategoryService,
    private val productSummaryMapper: ProductSummaryMapper,
) {
    /**
     * refine is passed to the service as a list; a null inventoryId is passed on unchanged.
     */
    suspend operator fun invoke(refine: List<String>, inventoryId: String?): Result<List<ProductSummary>> =
        resultOf { productSummaryMapper.fromResponseToDomain(categoryService.searchProducts(refine, inventoryId)) }
}
