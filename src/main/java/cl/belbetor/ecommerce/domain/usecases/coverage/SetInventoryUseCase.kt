package cl.belbetor.ecommerce.domain.usecases.coverage

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProviderStore
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets the inventory that product calls send and keeps its zone for the next start.
 */
class SetInventoryUseCase @Inject constructor(
    @InventoryId private val inventoryState: MutableStateFlow<InventoryUiState>,
    private val preferencesRepository: PreferencesRepository,
) {
    suspend operator fun invoke(params: InventoryUiState) {
        inventoryState.value = params
        preferencesRepository.saveInventoryZone(params.zone)
    }
}

/** The inventory of the sector's store; in error when no store serves the sector. */
fun ProviderStore?.toInventoryUiState(zone: String?) = InventoryUiState(
    inventoryId = this?.inventoryId,
    commune = this?.commune,
    city = this?.city,
    zone = zone,
    hasError = this == null,
)
