/*
 * A catalogue category; refine equals id when the backend sends no refine of its own.
 */
package cl.belbetor.ecommerce.domain.usecases.category.entities

data class Category(val id: String, val name: String, val refine: String)
