/*
 * Creates a CartViewModel from eight providers, one for each constructor argument. The constructor
 * or create only stores the providers. Each get call then asks every provider for a value and
 * hands the eight results to newInstance, which passes them to the CartViewModel constructor in
 * the same order. Nothing is cached, so every get returns a new CartViewModel.
 */
package cl.belbetor.ecommerce.ui.cart.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.basket.GetBasketProductsSummaryUseCase;
import cl.belbetor.ecommerce.domain.usecases.basket.RefreshCheckoutBasketUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.GetRemoteConfigUseCase;
import unnamed.RemoteConfigUseCase;

/**
 * The empty ScopeMetadata marks the factory as unscoped, which matches get building a fresh
 * instance on every call. QualifierMetadata records that one of the injected bindings carries the
 * InventoryId qualifier.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
public final class CartViewModel_Factory implements Factory<CartViewModel> {
  /**
   * Despite its name, this field yields a GetBasketProductsSummaryUseCase, the first constructor
   * argument.
   */
  private final Provider<GetBasketProductsSummaryUseCase> getBasketDetailUseCaseProvider;

  private final Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider;

  private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;

  /**
   * Despite its name, this provider supplies the RefreshCheckoutBasketUseCase that becomes the
   * fourth constructor argument.
   */
  private final Provider<RefreshCheckoutBasketUseCase> sessionUseCaseProvider;

  /**
   * Yields a StateFlow of InventoryUiState rather than one state value, so the ViewModel gets a
   * flow it can keep collecting as inventory changes.
   */
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built before get. A null
   * provider is not rejected here; it fails with a NullPointerException on the first get.
   */
  public CartViewModel_Factory(
      Provider<GetBasketProductsSummaryUseCase> getBasketDetailUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<RefreshCheckoutBasketUseCase> sessionUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.getBasketDetailUseCaseProvider = getBasketDetailUseCaseProvider;
    this.remoteConfigUseCaseProvider = remoteConfigUseCaseProvider;
    this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public CartViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in field order, once
    // each per get. A provider that returns null passes that null straight to the constructor.
    return newInstance(getBasketDetailUseCaseProvider.get(), remoteConfigUseCaseProvider.get(), getRemoteConfigUseCaseProvider.get(), sessionUseCaseProvider.get(), inventoryStatusProvider.get(), basketViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider<GetBasketProductsSummaryUseCase> getBasketDetailUseCaseProvider,
      Provider<RemoteConfigUseCase> remoteConfigUseCaseProvider,
      Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider,
      Provider<RefreshCheckoutBasketUseCase> sessionUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new CartViewModel_Factory(getBasketDetailUseCaseProvider, remoteConfigUseCaseProvider, getRemoteConfigUseCaseProvider, sessionUseCaseProvider, inventoryStatusProvider, basketViewModelDelegateProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Builds the ViewModel from dependencies that are already resolved, with no providers involved.
   * Callers that hold their own instances, such as tests, can use this directly.
   */
  public static CartViewModel newInstance(GetBasketProductsSummaryUseCase getBasketDetailUseCase,
      RemoteConfigUseCase remoteConfigUseCase, GetRemoteConfigUseCase getRemoteConfigUseCase,
      RefreshCheckoutBasketUseCase sessionUseCase, StateFlow<InventoryUiState> inventoryStatus,
      BasketViewModelDelegate basketViewModelDelegate,
      CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    // Arguments follow the CartViewModel constructor's parameter order. Any change to that
    // constructor needs matching edits here and in get, create and this factory's constructor.
    return new CartViewModel(getBasketDetailUseCase, remoteConfigUseCase, getRemoteConfigUseCase, sessionUseCase, inventoryStatus, basketViewModelDelegate, customerInfoDelegate, analyticsViewModelDelegate);
  }
}
