package cl.belbetor.ecommerce.ui.detail.model

/**
 * The recommender that proposed a product, sent with the detail it opens.
 */
data class RecommendationAnalytic(
    val algorithmName: String,
    val idAlgorithm: String,
)
