/*
 * Recommendations as the views keep them. The name and UUID are non-null strings, and products may
 * be null.
 */
package cl.belbetor.ecommerce.ui.home.entities

import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary

data class ProductRecommendationsPresentation(
    val recommenderName: String,
    val recoUUID: String,
    val products: List<ProductSummary>?,
)
