/*
 * Runs each basket call through BasketService, maps the basket it answers to the domain and wraps
 * the outcome in a Result. Every call, changes included, returns the whole basket as it stands
 * afterwards, so callers can replace their copy with it.
 */
package cl.belbetor.ecommerce.data.sources.basket.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.resultOf
import cl.belbetor.ecommerce.data.sources.basket.entities.AddToBasketRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.UpdateQuantityRequest
import cl.belbetor.ecommerce.data.sources.basket.mapper.BasketMapper
import cl.belbetor.ecommerce.data.sources.basket.service.BasketService
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.DeleteFromBasket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.DeleteMultipleId
import javax.inject.Inject

/** The session's basket; each call answers the basket as it then stands. */
class BasketRemoteDataSource @Inject constructor(
    private val basketService: BasketService,
    private val basketMapper: BasketMapper,
) {
    /**
     * The service returns the body directly, so a non-success status surfaces as Retrofit's
     * HttpException rather than an ApiException, and resultOf turns it into Result.Error.
     */
    suspend fun getBasket(): Result<Basket> = resultOf { basketMapper.fromResponseToDomain(basketService.getBasket()) }

    /**
     * A null inventoryId leaves the query parameter out of the request.
     */
    suspend fun addToBasket(productId: String, quantity: Int, inventoryId: String?): Result<Basket> = resultOf {
        basketMapper.fromResponseToDomain(basketService.addToBasket(AddToBasketRequest(productId, quantity), inventoryId))
    }

    /**
     * Addresses the item inside the named basket; the quantity travels in the body.
     */
    suspend fun updateQuantity(basketId: String, itemId: String, quantity: Int, inventoryId: String?): Result<Basket> = resultOf {
        basketMapper.fromResponseToDomain(
            basketService.updateQuantity(basketId, itemId, UpdateQuantityRequest(quantity), inventoryId)
        )
    }

    /**
     * The mapper turns the domain params into the delete body.
     */
    suspend fun deleteFromBasket(params: DeleteFromBasket): Result<Basket> = resultOf {
        basketMapper.fromResponseToDomain(basketService.deleteFromBasket(basketMapper.fromDomainToRequest(params)))
    }

    suspend fun deleteMultiple(params: DeleteMultipleId): Result<Basket> = resultOf {
        basketMapper.fromResponseToDomain(basketService.deleteMultiple(basketMapper.fromDomainToRequest(params)))
    }

    /**
     * POSTs to the basket's checkout path and maps the basket it answers.
     */
    suspend fun refreshCheckout(basketId: String, inventoryId: String?): Result<Basket> = resultOf {
        basketMapper.fromResponseToDomain(basketService.refreshCheckout(basketId, inventoryId))
    }
}
