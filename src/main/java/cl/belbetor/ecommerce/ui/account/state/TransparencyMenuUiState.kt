package cl.belbetor.ecommerce.ui.account.state

import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation

/** The transparency block of the generic menu. */
data class TransparencyMenuUiState(
    val title: String = "",
    val items: List<MenuItemPresentation> = emptyList(),
)
