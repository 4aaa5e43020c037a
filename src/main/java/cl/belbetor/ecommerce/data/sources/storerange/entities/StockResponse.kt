package cl.belbetor.ecommerce.data.sources.storerange.entities

/**
 * A store's stock of one of the asked products.
 */
data class StockResponse(
    val id: String,
    val name: String?,
    val stock: Int?,
)
