/*
 * Loads the regions with their communes from CoverageService and maps them with RegionMapper.
 */
package cl.belbetor.ecommerce.domain.usecases.coverage

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.coverage.mapper.RegionMapper
import cl.belbetor.ecommerce.data.sources.coverage.service.CoverageService
import cl.belbetor.ecommerce.domain.usecases.coverage.entities.Region
import javax.inject.Inject

class GetRegionsUseCase @Inject constructor(
    private val service: CoverageService,
    private val mapper: RegionMapper,
) {
    /**
     * Only the service call sits inside resultOf; the mapping runs afterwards through map, outside
     * that block.
     */
    suspend operator fun invoke(params: Unit): Result<List<Region>> =
        resultOf { service.getRegions() }.map(mapper::fromResponseToDomain)
}
