/*
 * Copies the four nullable prices into the domain ProductPrice in order: normal, discount, club,
 * promotion. A null response gives a ProductPrice of four nulls instead of failing.
 */
package cl.belbetor.ecommerce.data.sources.product.mapper

import cl.belbetor.ecommerce.data.sources.product.entities.ProductPriceResponse
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice
import javax.inject.Inject

class ProductPriceMapper @Inject constructor() {

    fun fromResponseToDomain(prices: ProductPriceResponse?): ProductPrice = ProductPrice(
        prices?.normalPrice,
        prices?.discountPrice,
        prices?.clubPrice,
        prices?.promotionPrice
    )
}
