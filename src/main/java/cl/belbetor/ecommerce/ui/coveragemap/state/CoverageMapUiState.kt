package cl.belbetor.ecommerce.ui.coveragemap.state

import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Commune
import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Region
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProviderStore

/**
 * The sector being chosen: region, commune (or the device's location) and the store that serves it,
 * null when none does.
 */
data class CoverageMapUiState(
    val regions: List<Region> = emptyList(),
    val region: Region? = null,
    val commune: Commune? = null,
    val zone: String? = null,
    val store: ProviderStore? = null,
    val isLoading: Boolean = false,
) {
    val isSelected: Boolean get() = zone != null || store != null
}
