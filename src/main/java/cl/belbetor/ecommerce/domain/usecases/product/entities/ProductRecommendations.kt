/*
 * The recommender's name and id may be null, while the product list is always present.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductRecommendations(
    val recommenderName: String?,
    val recoUUID: String?,
    val products: List<ProductSummary>,
)
