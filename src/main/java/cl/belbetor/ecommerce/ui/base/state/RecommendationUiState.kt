package cl.belbetor.ecommerce.ui.base.state

import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation

/**
 * Recommended products of a screen (home, detail); null until they are loaded.
 */
data class RecommendationUiState(
    val isLoading: Boolean = false,
    val recommendationsPresentation: ProductRecommendationsPresentation? = null,
)
