package cl.belbetor.ecommerce.data.sources.pay.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.pay.entities.CardTokenRequest
import cl.belbetor.ecommerce.data.sources.pay.entities.PlaceOrderRequest
import cl.belbetor.ecommerce.data.sources.pay.service.OrderService
import cl.belbetor.ecommerce.data.sources.pay.service.PaymentService
import cl.belbetor.ecommerce.domain.usecases.pay.entities.Card
import cl.belbetor.ecommerce.domain.usecases.pay.entities.Order
import javax.inject.Inject

class PayRemoteDataSource @Inject constructor(
    private val paymentService: PaymentService,
    private val orderService: OrderService,
) {
    /** The platform's token for the card. */
    suspend fun createCardToken(card: Card): Result<String> = resultOf {
        paymentService.createCardToken(CardTokenRequest(card.number, card.month, card.year, card.securityCode, card.holder)).id
    }

    suspend fun placeOrder(basketId: String, cardToken: String): Result<Order> = resultOf {
        orderService.placeOrder(PlaceOrderRequest(basketId, cardToken))
            .run { Order(orderId.orEmpty(), statusText.orEmpty(), total ?: 0.0) }
    }
}
