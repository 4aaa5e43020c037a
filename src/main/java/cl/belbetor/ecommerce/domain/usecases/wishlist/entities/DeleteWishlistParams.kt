/*
 * Immutable parameter holder carrying the list of product id strings for a wishlist delete.
 */
package cl.belbetor.ecommerce.domain.usecases.wishlist.entities

data class DeleteWishlistParams(
    val productsIds: List<String>
)
