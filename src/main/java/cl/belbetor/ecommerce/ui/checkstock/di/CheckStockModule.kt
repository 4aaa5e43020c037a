/*
 * Binds three view-model delegate interfaces to their implementations in the singleton component.
 * Hilt then injects each implementation wherever its interface is asked for.
 */
package cl.belbetor.ecommerce.ui.checkstock.di

import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegateImpl
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class CheckStockModule {

    @Binds
    abstract fun bindAddressViewModelDelegate(impl: AddressViewModelDelegateImpl): AddressViewModelDelegate

    @Binds
    abstract fun bindMapViewModelDelegate(impl: MapViewModelDelegateImpl): MapViewModelDelegate

    @Binds
    abstract fun bindFavoriteStoreViewModelDelegate(impl: FavoriteStoreViewModelDelegateImpl): FavoriteStoreViewModelDelegate
}
