/*
 * Names one item to remove from a given basket by its id.
 */
package cl.belbetor.ecommerce.domain.usecases.basket.entities

data class DeleteFromBasket(
    val basketId: String,
    val id: String
)
