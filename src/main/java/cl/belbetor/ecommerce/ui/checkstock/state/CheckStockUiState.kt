package cl.belbetor.ecommerce.ui.checkstock.state

import cl.belbetor.ecommerce.ui.checkstock.entities.StorePresentation

/**
 * The stores in range, nearest first, with their stock of products (the STORE_ARGS products).
 */
data class CheckStockUiState(
    val isLoading: Boolean = false,
    val stores: List<StorePresentation> = emptyList(),
    val products: List<String> = emptyList(),
    val hasError: Boolean = false,
)
