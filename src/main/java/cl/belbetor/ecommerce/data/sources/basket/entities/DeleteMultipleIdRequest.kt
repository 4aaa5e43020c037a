/*
 * Request body listing several product ids to remove from one basket in a single request.
 */
package cl.belbetor.ecommerce.data.sources.basket.entities

data class DeleteMultipleIdRequest(
    val basketId: String,
    val productsIds: List<String>
)
