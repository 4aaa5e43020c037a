/*
 * Retrofit endpoint for one product's detail, including its stock in the given inventory.
 */
package cl.belbetor.ecommerce.data.sources.detail.service

import cl.belbetor.ecommerce.data.sources.detail.entities.DetailProductResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DetailService {
    /**
     * A null inventoryId leaves the query parameter out.
     */
    @GET("/product-service/products/{id}/detail")
    suspend fun getDetailProduct(
        @Path("id") productId: String,
        @Query("inventoryId") inventoryId: String?,
    ): DetailProductResponse
}
