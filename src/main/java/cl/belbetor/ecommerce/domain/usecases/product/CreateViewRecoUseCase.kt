package cl.belbetor.ecommerce.domain.usecases.product

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.map
import cl.belbetor.ecommerce.data.sources.product.entities.RecommendationRequest
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import javax.inject.Inject

/** Tells the recommender that its recommendation was seen; true when it was tracked. */
class CreateViewRecoUseCase @Inject constructor(
    private val productRemoteDataSource: ProductRemoteDataSource,
) {
    suspend operator fun invoke(request: RecommendationRequest): Result<Boolean> =
        productRemoteDataSource.createViewReco(request).map { it.tracked == true }
}
