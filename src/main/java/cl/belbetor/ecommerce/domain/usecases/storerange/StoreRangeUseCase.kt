/*
 * Asks StoreRangeService for product stock in the stores around a location. It passes the
 * StoreRangeParams fields one by one and returns the raw responses inside resultOf.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.storerange.entities.ProductStockResponse
import cl.belbetor.ecommerce.data.sources.storerange.service.StoreRangeService
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreRangeParams
import javax.inject.Inject

class StoreRangeUseCase @Inject constructor(
    private val service: StoreRangeService,
) {
    suspend operator fun invoke(params: StoreRangeParams): Result<List<ProductStockResponse>> = resultOf {
        // range is in kilometres, and products holds the ids whose stock is asked for.
        service.getStoresInRange(params.latitude, params.longitude, params.range, params.products)
    }
}
