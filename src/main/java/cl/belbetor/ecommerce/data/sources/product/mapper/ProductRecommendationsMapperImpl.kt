/*
 * Converts a recommendations response into the domain ProductRecommendations. It carries over the
 * recommender name and recommendation UUID, and turns each returned product into a ProductSummary
 * with its prices, first image, stock, flags and prescription type.
 */
package cl.belbetor.ecommerce.data.sources.product.mapper

import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductPrice
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductRecommendations
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class ProductRecommendationsMapperImpl @Inject constructor() :
    ProductRecommendationsMapper {

    /**
     * A missing prices object gives four null price fields. The image is the first URL of the
     * first image group, or null when any level is absent or empty. Wishlist state is fixed to
     * false with an empty item id. The prescription type is the PrescriptionType whose value
     * equals the response's string, or null when none matches.
     */
    override fun fromResponseToDomain(info: ProductRecommendationsResponse): ProductRecommendations {
        return ProductRecommendations(
            info.recommenderName,
            info.recoUUID,
            info.products.orEmpty().map { product ->
                ProductSummary(
                    product.id,
                    product.brand,
                    product.name,
                    product.category,
                    ProductPrice(
                        product.prices?.normalPrice,
                        product.prices?.discountPrice,
                        product.prices?.clubPrice,
                        product.prices?.promotionPrice
                    ),
                    product.imageGroups?.firstOrNull()?.imageUrls?.firstOrNull()?.imageUrl,
                    product.stock,
                    false,
                    "",
                    product.isBioequivalent.orEmpty(),
                    product.isPreorder.orEmpty(),
                    product.isSubscriptable.orEmpty(),
                    prescriptionModel = PrescriptionType.values()
                        .find { product.prescriptionModel == it.value },
                    pum = product.pum,
                    storePickup = product.storePickup,
                    homeDelivery = product.homeDelivery
                )
            })
    }
}
