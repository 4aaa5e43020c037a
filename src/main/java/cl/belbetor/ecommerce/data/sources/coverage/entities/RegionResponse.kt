/*
 * Wire models of regions and their communes with coordinates; any field may be missing.
 */
package cl.belbetor.ecommerce.data.sources.coverage.entities

data class RegionResponse(
    val id: String?,
    val name: String?,
    val communes: List<CommuneResponse>?,
)

data class CommuneResponse(
    val id: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
)
