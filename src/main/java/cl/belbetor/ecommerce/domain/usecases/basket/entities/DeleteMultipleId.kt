/*
 * Pairs a basket id with several product ids for one removal.
 */
package cl.belbetor.ecommerce.domain.usecases.basket.entities

data class DeleteMultipleId(
    val basketId: String,
    val productsIds: List<String>
)
