/*
 * Loads the stores that stock a list of products around a point, keeps the result in a StateFlow
 * the screen collects, and marks one store as favourite. onLoadStores sets loading, finds the
 * search point, asks storeRangeUseCase, maps and sorts the stores, then clears loading.
 * onFavoriteStore only rewrites the favourite flag of the list already in the state, so it has an
 * effect only after onLoadStores has filled that list.
 */
package cl.belbetor.ecommerce.ui.checkstock.viewmodel

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase
import cl.belbetor.ecommerce.domain.usecases.storerange.entities.StoreRangeParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.checkstock.event.CheckStockEvent
import cl.belbetor.ecommerce.ui.checkstock.mapper.CheckStockMapper
import cl.belbetor.ecommerce.ui.checkstock.state.CheckStockUiState
import cl.belbetor.ecommerce.util.Constant.LAT_DEFAULT
import cl.belbetor.ecommerce.util.Constant.LNG_DEFAULT
import cl.belbetor.ecommerce.util.DEFAULT_RADIUS_SIX_KM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ListenerConfigUseCase

@HiltViewModel
class CheckStockViewModel @Inject constructor(
    private val storeRangeUseCase: StoreRangeUseCase,
    private val mapper: CheckStockMapper,
    listenerConfigUseCase: ListenerConfigUseCase,
    private val addressViewModelDelegate: AddressViewModelDelegate,
    private val mapViewModelDelegate: MapViewModelDelegate,
    private val customerInfoDelegate: CustomerInfoDelegate,
    private val favoriteStoreViewModelDelegate: FavoriteStoreViewModelDelegate,
) : BaseViewModel() {

    /**
     * Only this class writes the state; the screen gets the read-only view below.
     */
    private val _uiState = MutableStateFlow(CheckStockUiState())
    val uiState: StateFlow<CheckStockUiState>
        get() = _uiState.asStateFlow()

    /**
     * The stores in range of the device's location, else of the chosen sector, nearest first, each
     * with its stock of the products.
     */
    fun onLoadStores(products: List<String>) {
        // Loading is set and the products are kept before the coroutine starts, so the screen
        // shows progress at once; hasError keeps its old value until the request ends.
        _uiState.update { it.copy(isLoading = true, products = products) }
        launch {
            // When neither the device nor the address gives a location, the default coordinates
            // below are used, so a request is always sent.
            val location = mapViewModelDelegate.getDeviceLocation() ?: addressViewModelDelegate.getAddressLocation()
            val latitude = location?.latitude ?: LAT_DEFAULT
            val longitude = location?.longitude ?: LNG_DEFAULT
            // The same latitude and longitude go to the mapper, so each store's distance is
            // measured from the point searched; sortedBy puts the smallest distance first.
            val result = storeRangeUseCase(StoreRangeParams(latitude, longitude, DEFAULT_RADIUS_SIX_KM, products))
                .map { stores -> stores.map { mapper.fromResponseToPresentation(it, latitude, longitude) }.sortedBy { it.distance } }
            _uiState.update {
                // On Result.Error the list is emptied and hasError is set; any other result clears
                // hasError and shows the mapped stores, or an empty list when it carries no data.
                it.copy(isLoading = false, stores = result.dataOrNull().orEmpty(), hasError = result is Result.Error)
            }
        }
    }

    fun onFavoriteStore(storeId: String) {
        // Guests get the login event and no request is made.
        if (!customerInfoDelegate.isRegisteredUser()) return emitEvent(CheckStockEvent.NavigateToLogin)
        launch {
            // With no data the list is left as it is; otherwise the returned value is compared
            // with each store id, so only the matching store is marked and every other store is
            // unmarked.
            favoriteStoreViewModelDelegate.onAddFavoriteStore(storeId).dataOrNull()?.let { favorite ->
                _uiState.update { state -> state.copy(stores = state.stores.map { it.copy(isFavourite = it.id == favorite) }) }
            }
        }
    }
}
