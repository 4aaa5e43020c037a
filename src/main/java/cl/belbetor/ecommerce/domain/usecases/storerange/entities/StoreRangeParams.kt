package cl.belbetor.ecommerce.domain.usecases.storerange.entities

/**
 * The location whose stores within range (km) are asked, and the products whose stock is asked.
 */
data class StoreRangeParams(
    val latitude: Double,
    val longitude: Double,
    val range: Int,
    val products: List<String>,
)
