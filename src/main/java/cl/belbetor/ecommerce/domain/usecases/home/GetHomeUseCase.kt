/*
 * Forwards to HomeRepository.getHome and returns its Result holding the raw HomeResponse, with no
 * mapping to a domain type.
 */
package cl.belbetor.ecommerce.domain.usecases.home

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.home.HomeRepository
import cl.belbetor.ecommerce.data.sources.home.entities.HomeResponse
import javax.inject.Inject

class GetHomeUseCase @Inject constructor(private val homeRepository: HomeRepository) {
    /**
     * params carries nothing; callers pass Unit.
     */
    suspend operator fun invoke(params: Unit): Result<HomeResponse> = homeRepository.getHome()
}
