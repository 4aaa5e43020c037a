package cl.belbetor.ecommerce.data.sources.coverage.service

import cl.belbetor.ecommerce.data.sources.coverage.entities.RegionResponse
import retrofit2.http.GET

/**
 * The regions and their communes that a sector is chosen from.
 */
interface CoverageService {
    @GET(REGIONS)
    suspend fun getRegions(): List<RegionResponse>

    companion object {
        private const val REGIONS = "/product-service/zones/regions"
    }
}
