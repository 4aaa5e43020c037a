/*
 * Contract for turning a recommendations reply into the domain ProductRecommendations;
 * ProductModule binds it to ProductRecommendationsMapperImpl.
 */
package cl.belbetor.ecommerce.data.sources.product.mapper

import cl.belbetor.ecommerce.data.sources.product.entities.ProductRecommendationsResponse
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductRecommendations

interface ProductRecommendationsMapper {
    fun fromResponseToDomain(info: ProductRecommendationsResponse): ProductRecommendations
}
