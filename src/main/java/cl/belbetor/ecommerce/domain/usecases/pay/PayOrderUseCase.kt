package cl.belbetor.ecommerce.domain.usecases.pay

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.pay.remote.PayRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.pay.entities.Card
import cl.belbetor.ecommerce.domain.usecases.pay.entities.Order
import javax.inject.Inject

/** Tokenizes the card at the payment platform, then places the basket's order with the token. */
class PayOrderUseCase @Inject constructor(private val payRemoteDataSource: PayRemoteDataSource) {
    suspend operator fun invoke(basketId: String, card: Card): Result<Order> =
        when (val token = payRemoteDataSource.createCardToken(card)) {
            is Result.Success -> payRemoteDataSource.placeOrder(basketId, token.data)
            is Result.Error -> token
        }
}
