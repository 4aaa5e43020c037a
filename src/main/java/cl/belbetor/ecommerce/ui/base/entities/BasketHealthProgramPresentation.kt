package cl.belbetor.ecommerce.ui.base.entities

/**
 * The health program (laboratory benefit) that a basket product belongs to.
 */
data class BasketHealthProgramPresentation(
    val name: String? = null,
    val description: String? = null,
)
