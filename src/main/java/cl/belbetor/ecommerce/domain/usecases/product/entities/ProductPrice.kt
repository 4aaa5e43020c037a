/*
 * Each price is nullable, so a product may lack any of the four.
 */
package cl.belbetor.ecommerce.domain.usecases.product.entities

data class ProductPrice(
    val normalPrice: Double?,
    val discountPrice: Double?,
    val clubPrice: Double?,
    val promotionPrice: Double?,
)
