/*
 * Creates a CheckStockViewModel from seven providers: a store range use case, a mapper, a listener
 * config use case and four view-model delegates for address, map, customer info and favourite
 * store. The providers are held in fields. Each get resolves every one of them and hands the
 * results to newInstance, which calls the constructor in the same order. No instance is retained,
 * so each get produces a new ViewModel.
 */
package cl.belbetor.ecommerce.ui.checkstock.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.storerange.StoreRangeUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AddressViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.FavoriteStoreViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.MapViewModelDelegate;
import cl.belbetor.ecommerce.ui.checkstock.mapper.CheckStockMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.ListenerConfigUseCase;

/**
 * Unlike the other factories in this package set, QualifierMetadata here is empty, so none of
 * these seven bindings is qualified. The empty ScopeMetadata leaves the factory unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckStockViewModel_Factory implements Factory<CheckStockViewModel> {
  private final Provider<StoreRangeUseCase> storeRangeUseCaseProvider;

  /**
   * Supplies the CheckStockMapper handed to the ViewModel as its second argument. A new mapper is
   * requested on every get, so whether mappers are shared depends on this provider's binding.
   */
  private final Provider<CheckStockMapper> mapperProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  private final Provider<AddressViewModelDelegate> addressViewModelDelegateProvider;

  private final Provider<MapViewModelDelegate> mapViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider;

  /**
   * Assigns the seven providers without invoking them, so nothing is built until get. No null
   * check is made; a null provider throws a NullPointerException when get dereferences it.
   */
  public CheckStockViewModel_Factory(Provider<StoreRangeUseCase> storeRangeUseCaseProvider,
      Provider<CheckStockMapper> mapperProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<MapViewModelDelegate> mapViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    this.storeRangeUseCaseProvider = storeRangeUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.addressViewModelDelegateProvider = addressViewModelDelegateProvider;
    this.mapViewModelDelegateProvider = mapViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.favoriteStoreViewModelDelegateProvider = favoriteStoreViewModelDelegateProvider;
  }

  @Override
  public CheckStockViewModel get() {
    // Resolves the providers left to right, once each per call, and forwards any null a provider
    // returns unchanged to the constructor.
    return newInstance(storeRangeUseCaseProvider.get(), mapperProvider.get(), listenerConfigUseCaseProvider.get(), addressViewModelDelegateProvider.get(), mapViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), favoriteStoreViewModelDelegateProvider.get());
  }

  /**
   * Static alternative to the constructor that performs the same field assignments and nothing
   * else.
   */
  public static CheckStockViewModel_Factory create(
      Provider<StoreRangeUseCase> storeRangeUseCaseProvider,
      Provider<CheckStockMapper> mapperProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<AddressViewModelDelegate> addressViewModelDelegateProvider,
      Provider<MapViewModelDelegate> mapViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<FavoriteStoreViewModelDelegate> favoriteStoreViewModelDelegateProvider) {
    return new CheckStockViewModel_Factory(storeRangeUseCaseProvider, mapperProvider, listenerConfigUseCaseProvider, addressViewModelDelegateProvider, mapViewModelDelegateProvider, customerInfoDelegateProvider, favoriteStoreViewModelDelegateProvider);
  }

  /**
   * Lets callers build the ViewModel from instances they already hold, with no provider
   * indirection.
   */
  public static CheckStockViewModel newInstance(StoreRangeUseCase storeRangeUseCase,
      CheckStockMapper mapper, ListenerConfigUseCase listenerConfigUseCase,
      AddressViewModelDelegate addressViewModelDelegate, MapViewModelDelegate mapViewModelDelegate,
      CustomerInfoDelegate customerInfoDelegate,
      FavoriteStoreViewModelDelegate favoriteStoreViewModelDelegate) {
    // The argument sequence must stay aligned with the CheckStockViewModel constructor. Editing
    // that constructor means updating this method, get, create and the factory constructor
    // together.
    return new CheckStockViewModel(storeRangeUseCase, mapper, listenerConfigUseCase, addressViewModelDelegate, mapViewModelDelegate, customerInfoDelegate, favoriteStoreViewModelDelegate);
  }
}
