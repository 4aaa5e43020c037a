package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.domain.usecases.storerange.AddFavoriteStoreUseCase
import javax.inject.Inject

/**
 * The logged customer's favourite store.
 */
interface FavoriteStoreViewModelDelegate {
    /** Makes the store the favourite; gives the favourite store's id. */
    suspend fun onAddFavoriteStore(storeId: String): Result<String>
}

class FavoriteStoreViewModelDelegateImpl @Inject constructor(
    private val addFavoriteStoreUseCase: AddFavoriteStoreUseCase,
) : FavoriteStoreViewModelDelegate {

    override suspend fun onAddFavoriteStore(storeId: String): Result<String> = addFavoriteStoreUseCase(storeId)
}
