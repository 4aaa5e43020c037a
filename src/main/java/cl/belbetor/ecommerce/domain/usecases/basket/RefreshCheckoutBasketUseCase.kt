package cl.belbetor.ecommerce.domain.usecases.basket

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.basket.remote.BasketRemoteDataSource
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import javax.inject.Inject

/** Readies the basket for payment: the backend checks the customer and the stock of the inventory. */
class RefreshCheckoutBasketUseCase @Inject constructor(private val basketRemoteDataSource: BasketRemoteDataSource) {
    suspend operator fun invoke(basketId: String, inventoryId: String?): Result<Basket> =
        basketRemoteDataSource.refreshCheckout(basketId, inventoryId)
}
