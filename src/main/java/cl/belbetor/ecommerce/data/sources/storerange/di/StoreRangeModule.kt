/*
 * Hilt module that builds StoreRangeService from the shared Retrofit for the singleton component;
 * it is unscoped, so each injection gets a new proxy.
 */
package cl.belbetor.ecommerce.data.sources.storerange.di

import cl.belbetor.ecommerce.data.sources.storerange.service.StoreRangeService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object StoreRangeModule {

    @Provides
    fun provideStoreRangeService(retrofit: Retrofit): StoreRangeService = retrofit.create(StoreRangeService::class.java)
}
