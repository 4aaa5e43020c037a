/*
 * Hilt module for the product data layer. It binds the remote data source and the recommendations
 * mapper to their implementations and builds ProductService from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.product.di

import cl.belbetor.ecommerce.data.sources.product.mapper.ProductRecommendationsMapper
import cl.belbetor.ecommerce.data.sources.product.mapper.ProductRecommendationsMapperImpl
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSource
import cl.belbetor.ecommerce.data.sources.product.remote.ProductRemoteDataSourceImpl
import cl.belbetor.ecommerce.data.sources.product.service.ProductService
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class ProductModule {

    @Binds
    abstract fun bindProductRemoteDataSource(impl: ProductRemoteDataSourceImpl): ProductRemoteDataSource

    @Binds
    abstract fun bindProductRecommendationsMapper(impl: ProductRecommendationsMapperImpl): ProductRecommendationsMapper

    companion object {
        /**
         * Scoped as a singleton, so every consumer shares one proxy, unlike the unscoped service
         * providers of modules such as login.
         */
        @Provides
        @Singleton
        fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)
    }
}
