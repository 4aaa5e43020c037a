/*
 * Maps the basket service's answer to the domain Basket, filling missing totals and fields with
 * defaults, and builds the bodies of the two delete requests.
 */
package cl.belbetor.ecommerce.data.sources.basket.mapper

import cl.belbetor.ecommerce.data.sources.basket.entities.BasketResponse
import cl.belbetor.ecommerce.data.sources.basket.entities.DeleteFromBasketRequest
import cl.belbetor.ecommerce.data.sources.basket.entities.DeleteMultipleIdRequest
import cl.belbetor.ecommerce.domain.usecases.basket.entities.Basket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketDiscount
import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketHealthProgram
import cl.belbetor.ecommerce.domain.usecases.basket.entities.BasketProduct
import cl.belbetor.ecommerce.domain.usecases.basket.entities.DeleteFromBasket
import cl.belbetor.ecommerce.domain.usecases.basket.entities.DeleteMultipleId
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class BasketMapper @Inject constructor() {

    /** An item's total is its price less its adjustments; the discounts add them up by kind. */
    fun fromResponseToDomain(info: BasketResponse): Basket {
        // A null item list becomes empty, which gives a basket with no products and no discounts;
        // this one list feeds both the products and the discount totals.
        val items = info.productItems.orEmpty()
        // Example: an item priced 10000 with adjustments of -1500 and -500 totals 8000, while a
        // null price gives a null total whatever its adjustments; only the first image is kept.
        // Across all items, adjustments with the same itemText are summed and negated, so "Club"
        // at -1500 and -500 becomes a discount of 2000. A null itemText groups under an empty
        // name, and a null adjustment price counts as 0.
        return Basket(
            info.basketId.orEmpty(),
            items.map { item ->
                BasketProduct(
                    item.itemId,
                    item.productId,
                    item.productName,
                    item.brand,
                    item.prices?.let { ProductPrice(it.normalPrice, it.discountPrice, it.clubPrice, it.promotionPrice) },
                    item.images?.firstOrNull()?.imageUrl,
                    item.stock,
                    item.quantity,
                    item.price?.plus(item.priceAdjustments.orEmpty().sumOf { it.price ?: 0.0 }),
                    item.isBioequivalent.orEmpty(),
                    item.isPreorder.orEmpty(),
                    item.pum,
                    item.storePickup,
                    item.homeDelivery,
                    item.hasSmartOrderRefill,
                    item.frequencySmartOrderRefill,
                    item.quantitySmartOrderRefill,
                    item.healthProgramMessage?.let(::BasketHealthProgram)
                )
            },
            info.productSubTotal ?: 0.0,
            info.orderTotal ?: 0.0,
            items.flatMap { it.priceAdjustments.orEmpty() }.groupBy { it.itemText.orEmpty() }
                .map { (name, adjustments) -> BasketDiscount(name, -adjustments.sumOf { it.price ?: 0.0 }) }
        )
    }

    /**
     * Body of a single delete: the basket id with the entry's id.
     */
    fun fromDomainToRequest(info: DeleteFromBasket) = DeleteFromBasketRequest(info.basketId, info.id)

    /**
     * Body of a multiple delete: the basket id with the product ids.
     */
    fun fromDomainToRequest(info: DeleteMultipleId) = DeleteMultipleIdRequest(info.basketId, info.productsIds)
}
