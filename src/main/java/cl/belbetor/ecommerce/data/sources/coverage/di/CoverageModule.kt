/*
 * Provides the coverage service that lists regions and communes, created from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.coverage.di

import cl.belbetor.ecommerce.data.sources.coverage.service.CoverageService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object CoverageModule {

    /**
     * Unscoped, so each injection creates a new proxy.
     */
    @Provides
    fun provideCoverageService(retrofit: Retrofit): CoverageService = retrofit.create(CoverageService::class.java)
}
