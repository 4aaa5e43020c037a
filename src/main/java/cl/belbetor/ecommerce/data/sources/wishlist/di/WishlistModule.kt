/*
 * Hilt module that binds the wishlist view-model delegate to its implementation and builds one
 * WishlistService for the app from the shared Retrofit.
 */
package cl.belbetor.ecommerce.data.sources.wishlist.di

import cl.belbetor.ecommerce.data.sources.wishlist.service.WishlistService
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class WishlistModule {

    @Binds
    abstract fun bindWishlistViewModelDelegate(impl: WishlistViewModelDelegateImpl): WishlistViewModelDelegate

    companion object {
        /**
         * Singleton-scoped, so all wishlist callers share one service proxy for the whole process.
         */
        @Provides
        @Singleton
        fun provideWishlistService(retrofit: Retrofit): WishlistService = retrofit.create(WishlistService::class.java)
    }
}
