/*
 * Retrofit interfaces for the two backends used at checkout.
 */
package cl.belbetor.ecommerce.data.sources.pay.service

import cl.belbetor.ecommerce.data.sources.pay.entities.CardTokenRequest
import cl.belbetor.ecommerce.data.sources.pay.entities.CardTokenResponse
import cl.belbetor.ecommerce.data.sources.pay.entities.OrderResponse
import cl.belbetor.ecommerce.data.sources.pay.entities.PlaceOrderRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The payment platform (its base URL is the setting payment_base_url; its client adds the public key). */
interface PaymentService {
    /**
     * A relative path, resolved under payment_base_url, unlike the absolute order-service paths
     * below.
     */
    @POST("v1/card_tokens")
    suspend fun createCardToken(@Body request: CardTokenRequest): Response<CardTokenResponse>
}

interface OrderService {
    @POST("/order-service/orders")
    suspend fun placeOrder(@Body request: PlaceOrderRequest): Response<OrderResponse>

    /**
     * Returns the bodies directly, so a non-2xx reply throws HttpException, while placeOrder hands
     * back the Response for its caller to inspect.
     */
    @GET("/order-service/orders/active")
    suspend fun getActiveOrders(): List<OrderResponse>
}
