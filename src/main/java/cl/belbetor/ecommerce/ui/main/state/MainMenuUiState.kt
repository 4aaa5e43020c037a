package cl.belbetor.ecommerce.ui.main.state

import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation

/** The home's sections in their order and the running flash sale, if any. */
data class MainMenuUiState(
    val isLoading: Boolean = false,
    val menu: List<MainMenuPresentation> = emptyList(),
    val flashSale: FlashSalePresentation? = null,
)
