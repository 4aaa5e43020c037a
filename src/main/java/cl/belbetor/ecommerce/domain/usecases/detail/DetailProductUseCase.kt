/*
 * Fetches one product's detail through DetailService and maps it to DetailProduct with
 * DetailProductMapper. Both the fetch and the mapping run inside one resultOf block.
 */
package cl.belbetor.ecommerce.domain.usecases.detail

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.detail.mapper.DetailProductMapper
import cl.belbetor.ecommerce.data.sources.detail.service.DetailService
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailProduct
import javax.inject.Inject

/** A product's detail with its stock in the given inventory. */
class DetailProductUseCase @Inject constructor(
    private val detailService: DetailService,
    private val detailProductMapper: DetailProductMapper,
) {
    /**
     * A null inventoryId is passed on to the service unchanged.
     */
    suspend operator fun invoke(productId: String, inventoryId: String?): Result<DetailProduct> =
        resultOf { detailProductMapper.fromResponseToDomain(detailService.getDetailProduct(productId, inventoryId)) }
}
