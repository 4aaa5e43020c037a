/*
 * Turns the zone in the shared inventory state into a map location. The zone splits at COLON into
 * a region id and a commune id, the regions from GetRegionsUseCase are searched for both, and the
 * commune's coordinates go into a new Location. A missing zone, a failed region call or an
 * unmatched id ends in null.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import android.location.Location
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.coverage.GetRegionsUseCase
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.util.COLON
import cl.belbetor.ecommerce.util.EMPTY_STRING
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * The location of the chosen sector (its commune), for screens that search around it.
 */
interface AddressViewModelDelegate {
    /** Null when no sector is chosen. */
    suspend fun getAddressLocation(): Location?
}

class AddressViewModelDelegateImpl @Inject constructor(
    @InventoryId private val inventoryState: StateFlow<InventoryUiState>,
    private val getRegionsUseCase: GetRegionsUseCase,
) : AddressViewModelDelegate {

    override suspend fun getAddressLocation(): Location? {
        // A null zone means no sector is chosen; only the first two parts of the split are read.
        val (region, commune) = inventoryState.value.zone?.split(COLON) ?: return null
        val found = getRegionsUseCase(Unit).dataOrNull()
            ?.find { it.id == region }?.communes?.find { it.id == commune } ?: return null
        // Only latitude and longitude are set; the provider name is left empty.
        return Location(EMPTY_STRING).apply {
            latitude = found.latitude
            longitude = found.longitude
        }
    }
}
