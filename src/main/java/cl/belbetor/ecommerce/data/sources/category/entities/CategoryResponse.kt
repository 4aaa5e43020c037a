package cl.belbetor.ecommerce.data.sources.category.entities

/** A category of the online shop; refine is what the product search filters by. */
data class CategoryResponse(val id: String, val name: String?, val refine: String?)
