/*
 * Latitude and longitude of a point, both as non-null doubles.
 */
package cl.belbetor.ecommerce.data.sources.storerange.entities

data class CoordinatesResponse(
    val latitude: Double,
    val longitude: Double,
)
