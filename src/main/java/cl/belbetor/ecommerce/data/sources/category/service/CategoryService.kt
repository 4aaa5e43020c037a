package cl.belbetor.ecommerce.data.sources.category.service

import cl.belbetor.ecommerce.data.sources.category.entities.CategoryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryService {
    @GET("/product-service/categories")
    suspend fun getCategories(): List<CategoryResponse>

    /** The products of the refinements, keyed by product id as product-summary gives them. */
    @GET("/product-service/products/search")
    suspend fun searchProducts(
        @Query("refine[]") refine: List<String>,
        @Query("inventoryId") inventoryId: String?,
    ): Map<String, ProductSummaryResponse>
}
