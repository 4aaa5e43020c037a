/*
 * Bodies exchanged with the payment platform and the order service: a card goes out to get a
 * token, then the token and a basket id place an order.
 */
package cl.belbetor.ecommerce.data.sources.pay.entities

/** A card as the payment platform tokenizes it. */
data class CardTokenRequest(
    val cardNumber: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val securityCode: String,
    val cardholderName: String,
)

data class CardTokenResponse(val id: String)

data class PlaceOrderRequest(val basketId: String, val cardToken: String)

data class OrderResponse(val orderId: String?, val statusText: String?, val total: Double?)
