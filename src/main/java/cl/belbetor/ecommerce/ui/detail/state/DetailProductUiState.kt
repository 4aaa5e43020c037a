/*
 * Starts loading with no product; DetailProductViewModel replaces it whole when the product call
 * returns.
 */
package cl.belbetor.ecommerce.ui.detail.state

import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation

data class DetailProductUiState(
    val isLoading: Boolean = true,
    val detailProduct: DetailProductPresentation? = null,
    val hasError: Boolean = false,
) {
    /**
     * Looks only at the two flags and never checks that detailProduct is set.
     */
    fun isSuccess(): Boolean = !isLoading && !hasError
}
