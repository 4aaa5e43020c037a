/*
 * Holds the wishlist items on a main-dispatcher scope shared by the app. Each call launches a
 * coroutine that takes the calls mutex, so backend calls run one after another. On success,
 * refresh and delete replace the whole list with the answer, while add puts the answer's data onto
 * the current list. A failed call leaves the list untouched and reports nothing to the caller.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.wishlist.remote.WishlistRepository
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.DeleteWishlistParams
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistItem
import cl.belbetor.ecommerce.domain.usecases.wishlist.entities.WishlistParams
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The customer's wishlist, shared by the detail (favourite) and the wishlist screen. Calls run one
 * at a time, in the order asked, so the last answer is the backend's last state.
 */
interface WishlistViewModelDelegate {
    val wishlistUiState: StateFlow<List<WishlistItem>>

    fun onRefreshWishlist()

    fun addToWishlist(params: WishlistParams)

    fun deleteFromWishlist(params: DeleteWishlistParams)
}

@Singleton
class WishlistViewModelDelegateImpl @Inject constructor(
    private val wishlistRepository: WishlistRepository,
    @MainDispatcher mainDispatcher: CoroutineDispatcher,
) : WishlistViewModelDelegate {
    /**
     * SupervisorJob keeps a failed call from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + mainDispatcher)
    private val _wishlistUiState = MutableStateFlow<List<WishlistItem>>(emptyList())
    override val wishlistUiState = _wishlistUiState.asStateFlow()
    /**
     * Held around each backend call and its state write, so no two calls overlap.
     */
    private val calls = Mutex()

    override fun onRefreshWishlist() {
        scope.launch {
            calls.withLock { (wishlistRepository.getWishlist() as? Result.Success)?.let { _wishlistUiState.value = it.data } }
        }
    }

    override fun addToWishlist(params: WishlistParams) {
        scope.launch {
            // Unlike refresh and delete, the answer is added to the list already held instead of
            // replacing it.
            calls.withLock { (wishlistRepository.addToWishlist(params) as? Result.Success)?.let { _wishlistUiState.value += it.data } }
        }
    }

    override fun deleteFromWishlist(params: DeleteWishlistParams) {
        scope.launch {
            // The delete answer becomes the whole list.
            calls.withLock { (wishlistRepository.deleteFromWishlist(params) as? Result.Success)?.let { _wishlistUiState.value = it.data } }
        }
    }
}
