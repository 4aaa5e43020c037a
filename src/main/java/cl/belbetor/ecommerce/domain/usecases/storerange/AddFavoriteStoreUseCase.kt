/*
 * Wraps the store id in an AddFavoriteStoreRequest, sends it through StoreRangeService, and
 * returns only the storeId field of the answer.
 */
package cl.belbetor.ecommerce.domain.usecases.storerange

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.storerange.entities.AddFavoriteStoreRequest
import cl.belbetor.ecommerce.data.sources.storerange.service.StoreRangeService
import javax.inject.Inject

/**
 * Makes the store the logged customer's favourite; gives the favourite store's id.
 */
class AddFavoriteStoreUseCase @Inject constructor(
    private val service: StoreRangeService,
) {
    /**
     * params is the id of the store to mark as favourite.
     */
    suspend operator fun invoke(params: String): Result<String> = resultOf {
        service.addFavoriteStore(AddFavoriteStoreRequest(params)).storeId
    }
}
