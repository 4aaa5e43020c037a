/*
 * Maps a product detail answer to the domain DetailProduct, defaulting missing text, stock and
 * flags and handing the prices to ProductPriceMapper.
 */
package cl.belbetor.ecommerce.data.sources.detail.mapper

import cl.belbetor.ecommerce.data.sources.detail.entities.DetailProductResponse
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductPriceMapper
import cl.belbetor.ecommerce.domain.usecases.detail.entities.DetailProduct
import cl.belbetor.ecommerce.ui.detail.model.PrescriptionType
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject

/**
 * Example of imageGroups: groups holding [a, null], nothing and [b] become [[a], [b]], because
 * null URLs are skipped first and empty groups are removed after. A null stock becomes 0, and a
 * prescriptionModel that matches no PrescriptionType value ends up null.
 */
class DetailProductMapper @Inject constructor(private val productPriceMapper: ProductPriceMapper) {

    /** Images keep their groups; groups without images are dropped. */
    fun fromResponseToDomain(info: DetailProductResponse): DetailProduct = DetailProduct(
        id = info.id,
        name = info.name.orEmpty(),
        brand = info.brand.orEmpty(),
        description = info.description.orEmpty(),
        notation = info.notation,
        pum = info.pum.orEmpty(),
        prices = productPriceMapper.fromResponseToDomain(info.prices),
        stock = info.stock ?: 0,
        imageGroups = info.imageGroups.orEmpty().map { group -> group.imageUrls.orEmpty().mapNotNull { it.imageUrl } }
            .filter { it.isNotEmpty() },
        ribbons = info.ribbons.orEmpty(),
        isPreorder = info.isPreorder.orEmpty(),
        isBioequivalent = info.isBioequivalent.orEmpty(),
        bioequivalentSubCategoryId = info.bioequivalentSubCategoryId.orEmpty(),
        homeDelivery = info.homeDelivery.orEmpty(),
        storePickup = info.storePickup.orEmpty(),
        availableForInStorePickup = info.availableForInStorePickup.orEmpty(),
        isSubscriptable = info.isSubscriptable.orEmpty(),
        prescriptionModel = PrescriptionType.values().find { info.prescriptionModel == it.value },
    )
}
