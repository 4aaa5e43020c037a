package cl.belbetor.ecommerce.ui.category.entity

/** The product whose bioequivalents are listed. */
data class ProductPreview(
    val name: String,
    val imageUrl: String,
    val brand: String,
)
