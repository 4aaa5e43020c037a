/*
 * Hands the generic menu request straight to GenericMenuRepository and returns its Result
 * unchanged.
 */
package cl.belbetor.ecommerce.domain.usecases.account

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.account.GenericMenuRepository
import cl.belbetor.ecommerce.domain.usecases.account.entities.GenericMenu
import javax.inject.Inject

class GetGenericMenuUseCase @Inject constructor(
    private val genericMenuRepository: GenericMenuRepository
) {
    /**
     * params carries nothing; callers pass Unit.
     */
    suspend operator fun invoke(params: Unit): Result<GenericMenu> =
        genericMenuRepository.getGenericMenu()
}
