/*
 * Three invoke overloads reach the same kind of answer, a ProviderStore, through different remote
 * lookups. Each one maps the data source's Result with ProductSummaryMapper via Result.map.
 * RestoreInventoryUseCase uses the zone overload.
 */
package cl.belbetor.ecommerce.domain.usecases.coverage

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductSummaryMapper
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProviderStore
import javax.inject.Inject

/**
 * The store whose inventory serves a sector: by region and commune, by zone, or by coordinates.
 */
class GetCoverageUseCase @Inject constructor(
    private val remoteDataSource: ProductRemoteDataSource,
    private val mapper: ProductSummaryMapper,
) {
    /**
     * Looks up by region and commune names or ids as the caller holds them.
     */
    suspend operator fun invoke(region: String, commune: String): Result<ProviderStore> =
        remoteDataSource.getCoverageByRegion(region, commune).map { mapper.fromResponseToDomain(it) }

    /**
     * Called with the zone saved in preferences when the app restores its inventory.
     */
    suspend operator fun invoke(zone: String): Result<ProviderStore> =
        remoteDataSource.getInventoryIDbyZone(zone).map { mapper.fromResponseToDomain(it) }

    /**
     * Looks up by coordinates, for example a commune's latitude and longitude.
     */
    suspend operator fun invoke(latitude: Double, longitude: Double): Result<ProviderStore> =
        remoteDataSource.getInventoryIDbyLatLng(latitude, longitude).map { mapper.fromResponseToDomain(it) }
}
