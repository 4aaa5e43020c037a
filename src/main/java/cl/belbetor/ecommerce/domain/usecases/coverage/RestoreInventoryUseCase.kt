/*
 * Shares the inventory StateFlow with SetInventoryUseCase. It reads the saved zone, marks the
 * state as loading, then replaces the state with the result of the coverage lookup for that zone.
 */
package cl.belbetor.ecommerce.domain.usecases.coverage

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * At start: finds again the inventory of the stored zone, if a sector was chosen before.
 */
class RestoreInventoryUseCase @Inject constructor(
    @InventoryId private val inventoryState: MutableStateFlow<InventoryUiState>,
    private val preferencesRepository: PreferencesRepository,
    private val getCoverageUseCase: GetCoverageUseCase,
) {
    suspend operator fun invoke(params: Unit) {
        // With no saved zone, nothing happens and the state is left as it was.
        val zone = preferencesRepository.getInventoryZone() ?: return
        // The loading state goes out first, so observers see the zone while the lookup runs.
        inventoryState.value = InventoryUiState(zone = zone, isLoading = true)
        // If dataOrNull gives null, toInventoryUiState sets hasError and leaves the inventory id,
        // commune and city null. The zone is kept in either case.
        inventoryState.value = getCoverageUseCase(zone).dataOrNull().toInventoryUiState(zone)
    }
}
