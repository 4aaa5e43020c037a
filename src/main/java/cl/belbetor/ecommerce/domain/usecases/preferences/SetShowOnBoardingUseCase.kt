package cl.belbetor.ecommerce.domain.usecases.preferences

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import javax.inject.Inject

/**
 * Stores whether the onboarding shows at the next start (false once it has been finished).
 */
class SetShowOnBoardingUseCase @Inject constructor(private val preferencesRepository: PreferencesRepository) {
    suspend operator fun invoke(params: Boolean) = preferencesRepository.setShowOnBoarding(params)
}
