package cl.belbetor.ecommerce.domain.usecases.orders

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.pay.entities.OrderResponse
import cl.belbetor.ecommerce.data.sources.pay.service.OrderService
import javax.inject.Inject

/** The customer's orders in progress (none for a guest), for the home's active orders row. */
class GetActiveOrdersUseCase @Inject constructor(private val orderService: OrderService) {
    suspend operator fun invoke(params: Unit): Result<List<OrderResponse>> =
        resultOf { orderService.getActiveOrders() }
}
