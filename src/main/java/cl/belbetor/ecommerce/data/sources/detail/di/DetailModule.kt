/*
 * Provides a single DetailService for the application component, built from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.detail.di

import cl.belbetor.ecommerce.data.sources.detail.service.DetailService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DetailModule {
    @Provides
    @Singleton
    fun provideDetailService(retrofit: Retrofit): DetailService = retrofit.create(DetailService::class.java)
}
