/*
 * Retrofit endpoints of the shopping basket under /shopping-basket-service/baskets. Reading and
 * adding go to the current basket, quantity changes and checkout name a basket id, and the deletes
 * carry their ids in the body.
 */
package cl.belbetor.ecommerce.data.sources.basket.service

import cl.belbetor.ecommerce.data.sources.basket.entities.AddToBasketRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.BasketResponse
import cl.belbetor.ecommerce.data.sources.basket.entities.DeleteFromBasketRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.DeleteMultipleIdRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.UpdateQuantityRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The session's basket; changes answer the basket as it then stands. */
interface BasketService {
    @GET(CURRENT)
    suspend fun getBasket(): BasketResponse

    @POST("$CURRENT/items")
    suspend fun addToBasket(@Body request: AddToBasketRequest, @Query(INVENTORY) inventoryId: String?): BasketResponse

    @PUT("$BASKETS/{$BASKET_ID}/items/{$ITEM_ID}")
    suspend fun updateQuantity(
        @Path(BASKET_ID) basketId: String,
        @Path(ITEM_ID) itemId: String,
        @Body request: UpdateQuantityRequest,
        @Query(INVENTORY) inventoryId: String?
    ): BasketResponse

    @HTTP(method = "DELETE", path = "$BASKETS/items", hasBody = true)
    suspend fun deleteFromBasket(@Body request: DeleteFromBasketRequest): BasketResponse

    @HTTP(method = "DELETE", path = "$BASKETS/products", hasBody = true)
    suspend fun deleteMultiple(@Body request: DeleteMultipleIdRequest): BasketResponse

    @POST("$BASKETS/{$BASKET_ID}/checkout")
    suspend fun refreshCheckout(@Path(BASKET_ID) basketId: String, @Query(INVENTORY) inventoryId: String?): BasketResponse

    companion object {
        private const val BASKET_ID = "basketId"
        private const val ITEM_ID = "itemId"
        /**
         * A null inventoryId drops this parameter from the URL.
         */
        private const val INVENTORY = "inventoryId"
        private const val BASKETS = "/shopping-basket-service/baskets"
        /**
         * Resolves to "/shopping-basket-service/baskets/current".
         */
        private const val CURRENT = "$BASKETS/current"
    }
}
