/*
 * A region with its communes; each commune carries its own coordinates.
 */
package cl.belbetor.ecommerce.domain.usecases.coverage.entities

data class Region(
    val id: String,
    val name: String,
    val communes: List<Commune>,
)

data class Commune(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
)
