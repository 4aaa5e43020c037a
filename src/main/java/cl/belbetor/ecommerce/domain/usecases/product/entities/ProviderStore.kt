package cl.belbetor.ecommerce.domain.usecases.product.entities

/** The store whose inventory serves a sector. */
data class ProviderStore(
    val city: String,
    val inventoryId: String,
    val name: String,
    val commune: String,
    val zone: String,
)
