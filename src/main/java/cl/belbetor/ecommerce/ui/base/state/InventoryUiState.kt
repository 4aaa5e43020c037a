package cl.belbetor.ecommerce.ui.base.state

/**
 * The inventory (the store that serves the chosen sector) that product calls send. In error when
 * no sector is chosen or no store covers it.
 */
data class InventoryUiState(
    val inventoryId: String? = null,
    val commune: String? = null,
    val city: String? = null,
    val zone: String? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = true,
) {
    fun isError(): Boolean = hasError || inventoryId.isNullOrEmpty()
}
