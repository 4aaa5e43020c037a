package cl.belbetor.ecommerce.ui.checkstock.entities

/**
 * A store in range: where it is, how far (km) from the searched location, its hours and open
 * state, and its stock of the asked products (empty when none was asked).
 */
data class StorePresentation(
    val id: String,
    val address: String,
    val city: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
    val isOpen: Boolean,
    val alwaysOpen: Boolean,
    val todayClosingTime: String?,
    val mondayToFriday: String?,
    val saturday: String?,
    val sunday: String?,
    val isFavourite: Boolean,
    val products: List<ProductStockPresentation>,
)

data class ProductStockPresentation(
    val id: String,
    val name: String,
    val stock: Int,
)
