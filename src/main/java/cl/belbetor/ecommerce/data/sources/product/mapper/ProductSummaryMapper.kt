/*
 * Maps product-source responses into domain models. Two overloads turn zone and store responses
 * into the same ProviderStore, and a third turns a map of summary responses into a list of
 * ProductSummary, handing prices to the injected ProductPriceMapper.
 */
package cl.belbetor.ecommerce.data.sources.product.mapper

import cl.belbetor.ecommerce.data.sources.product.entities.ProductSummaryResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProvideZoneResponse
import cl.belbetor.ecommerce.data.sources.product.entities.ProviderStoreResponse
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProviderStore
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

class ProductSummaryMapper @Inject constructor(
    private val productPriceMapper: ProductPriceMapper
) {

    /**
     * Each nullable field goes through orEmpty, so a ProviderStore is built even when the response
     * omits values. The ProviderStoreResponse overload below maps the same five fields in the same
     * order.
     */
    fun fromResponseToDomain(info: ProvideZoneResponse): ProviderStore {
        return ProviderStore(
            info.city.orEmpty(),
            info.inventoryId.orEmpty(),
            info.name.orEmpty(),
            info.commune.orEmpty(),
            info.zoneId.orEmpty()
        )
    }

    fun fromResponseToDomain(info: ProviderStoreResponse): ProviderStore {
        return ProviderStore(
            info.city.orEmpty(),
            info.inventoryId.orEmpty(),
            info.name.orEmpty(),
            info.commune.orEmpty(),
            info.zoneId.orEmpty()
        )
    }

    fun fromResponseToDomain(info: Map<String, ProductSummaryResponse>): List<ProductSummary> {
        // The map key becomes the product id, and the list follows the map's iteration order.
        // Unlike the recommendations mapper, the wishlist flag and item id come from the response.
        // The prescription type is matched against PrescriptionType values and is null when none
        // matches.
        return info.map { (code, product) ->
            ProductSummary(
                code,
                product.brand,
                product.name,
                product.category,
                productPriceMapper.fromResponseToDomain(product.prices),
                product.images?.firstOrNull()?.imageUrl,
                product.stock,
                product.isInWishList.orEmpty(),
                product.wishListItemId.orEmpty(),
                product.isBioequivalent.orEmpty(),
                product.isPreorder.orEmpty(),
                product.isSubscriptable.orEmpty(),
                prescriptionModel = PrescriptionType.values()
                    .find { product.prescriptionModel == it.value },
                pum = product.pum,
                storePickup = product.storePickup,
                homeDelivery = product.homeDelivery
            )
        }
    }
}
