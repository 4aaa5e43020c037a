/*
 * Hilt wiring of the basket: the view-model delegate interface is bound to its implementation, and
 * a single BasketService is built from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.basket.di

import cl.belbetor.ecommerce.data.sources.basket.service.BasketService
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class BasketModule {

    @Binds
    abstract fun bindBasketViewModelDelegate(impl: BasketViewModelDelegateImpl): BasketViewModelDelegate

    companion object {
        @Provides
        @Singleton
        fun provideBasketService(retrofit: Retrofit): BasketService = retrofit.create(BasketService::class.java)
    }
}
