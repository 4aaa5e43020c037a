/*
 * Request body naming one item to remove from a given basket.
 */
package cl.belbetor.ecommerce.data.sources.basket.entities

data class DeleteFromBasketRequest(
    val basketId: String,
    val id: String
)
