/*
 * Maps regions and their communes to the domain, replacing missing values so that no region or
 * commune is dropped.
 */
package cl.belbetor.ecommerce.data.sources.coverage.mapper

import cl.belbetor.ecommerce.data.sources.coverage.entities.RegionResponse
import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Commune
import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Region
import cl.belbetor.ecommerce.util.ZEROD
import javax.inject.Inject

class RegionMapper @Inject constructor() {

    fun fromResponseToDomain(info: List<RegionResponse>): List<Region> = info.map { region ->
        Region(
            region.id.orEmpty(),
            region.name.orEmpty(),
            region.communes.orEmpty().map {
                // Missing ids and names become empty strings, and missing coordinates fall back to
                // ZEROD.
                Commune(it.id.orEmpty(), it.name.orEmpty(), it.latitude ?: ZEROD, it.longitude ?: ZEROD)
            }
        )
    }
}
