/*
 * Hilt wiring for categories: the search filter delegate interface is bound to its implementation,
 * and a single CategoryService is built from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.category.di

import cl.belbetor.ecommerce.data.sources.category.service.CategoryService
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegate
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class CategoryModule {

    /**
     * Injecting SearchFilterDelegate gives SearchFilterDelegateImpl.
     */
    @Binds
    abstract fun bindSearchFilterDelegate(impl: SearchFilterDelegateImpl): SearchFilterDelegate

    companion object {
        @Provides
        @Singleton
        fun provideCategoryService(retrofit: Retrofit): CategoryService = retrofit.create(CategoryService::class.java)
    }
}
