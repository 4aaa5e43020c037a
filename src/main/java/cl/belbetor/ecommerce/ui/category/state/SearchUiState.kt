/*
 * Product-list search state, loading by default until results or an error arrive.
 */
package cl.belbetor.ecommerce.ui.category.state

import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary

data class SearchUiState(
    val isLoading: Boolean = true,
    val products: List<ProductSummary> = emptyList(),
    val hasError: Boolean = false,
)
