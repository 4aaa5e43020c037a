/*
 * Loads the categories from CategoryService inside resultOf and turns each one into a domain
 * Category.
 */
package cl.belbetor.ecommerce.domain.usecases.category

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.category.service.CategoryService
import cl.belbetor.ecommerce.domain.usecases.category.entities.Category
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(private val categoryService: CategoryService) {
    suspend operator fun invoke(): Result<List<Category>> = resultOf {
        // A missing name becomes an empty string via orEmpty, and a missing refine falls back to
        // the category's id.
        categoryService.getCategories().map { Category(it.id, it.name.orEmpty(), it.refine ?: it.id) }
    }
}
