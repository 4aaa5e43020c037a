package cl.belbetor.ecommerce.ui.account.state

import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation

/**
 * The account: the generic menu's shopping steps and customer offers, the registered customer's
 * profile, and the outcome of the last edit (message) or its refusal (error).
 */
data class AccountUiState(
    val shoppingSteps: List<MenuItemPresentation> = emptyList(),
    val customerOffers: List<MenuItemPresentation> = emptyList(),
    val profile: Profile? = null,
    val message: Int? = null,
    val error: String? = null,
)
