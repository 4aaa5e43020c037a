/*
 * Holds the sector being chosen and the store that covers it. init loads the regions. A region
 * choice resets everything but the regions. A commune choice builds the zone from the region and
 * commune ids and looks up coverage. The device location looks up coverage by coordinates and
 * takes the zone from the store found. onConfirm hands store and zone to setInventoryUseCase and
 * then asks the screen to go back.
 */
package cl.belbetor.ecommerce.ui.coveragemap.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.coverage.GetCoverageUseCase
import cl.belbetor.ecommerce.domain.usecases.coverage.GetRegionsUseCase
import cl.belbetor.ecommerce.domain.usecases.coverage.SetInventoryUseCase
import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Commune
import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Region
import cl.belbetor.ecommerce.domain.usecases.coverage.toInventoryUiState
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.coveragemap.event.CoverageMapEvent
import cl.belbetor.ecommerce.ui.coveragemap.state.CoverageMapUiState
import cl.belbetor.ecommerce.util.ZONE_FORMAT
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CoverageMapViewModel @Inject constructor(
    private val getRegionsUseCase: GetRegionsUseCase,
    private val getCoverageUseCase: GetCoverageUseCase,
    private val setInventoryUseCase: SetInventoryUseCase,
    private val mapViewModelDelegate: MapViewModelDelegate,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(CoverageMapUiState())
    val uiState: StateFlow<CoverageMapUiState>
        get() = _uiState.asStateFlow()

    init {
        launch {
            // If the regions fail to load, the list stays empty and the region field offers
            // nothing.
            getRegionsUseCase(Unit).dataOrNull()?.let { regions -> _uiState.update { it.copy(regions = regions) } }
        }
    }

    fun onSelectRegion(region: Region) {
        // A new state rather than copy, so commune, zone and store from the previous region are
        // dropped.
        _uiState.update { CoverageMapUiState(regions = it.regions, region = region) }
    }

    fun onSelectCommune(commune: Commune) {
        // Ignored until a region is chosen, since the zone needs the region id.
        val region = _uiState.value.region ?: return
        _uiState.update {
            // The store is cleared and loading set before the lookup, so an old store never shows
            // with the new commune; a failed lookup leaves store null, which reads as no coverage.
            it.copy(commune = commune, zone = ZONE_FORMAT.format(region.id, commune.id), store = null, isLoading = true)
        }
        launch {
            val store = getCoverageUseCase(region.id, commune.id).dataOrNull()
            _uiState.update { it.copy(store = store, isLoading = false) }
        }
    }

    /** The sector of the device's location, when the location service gives one. */
    fun onUseDeviceLocation() {
        // With no location the call returns and the current choice stays.
        val location = mapViewModelDelegate.getDeviceLocation() ?: return
        _uiState.update { CoverageMapUiState(regions = it.regions, isLoading = true) }
        launch {
            val store = getCoverageUseCase(location.latitude, location.longitude).dataOrNull()
            // With no store found the zone stays null, so isSelected is false and confirm stays
            // off.
            _uiState.update { it.copy(zone = store?.zone, store = store, isLoading = false) }
        }
    }

    fun onConfirm() {
        val state = _uiState.value
        launch {
            // The state is read before launching, so the values used are those at tap time; the
            // back event is emitted only after setInventoryUseCase returns.
            setInventoryUseCase(state.store.toInventoryUiState(state.zone))
            emitEvent(CoverageMapEvent.NavigateBack)
        }
    }
}
