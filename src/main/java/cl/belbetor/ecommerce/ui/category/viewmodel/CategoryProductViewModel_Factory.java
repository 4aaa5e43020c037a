/*
 * Creates a CategoryProductViewModel from five providers that cover the basket, inventory state,
 * search filter, customer info and analytics. The providers are stored at construction. Each get
 * resolves all five of them and passes the results through newInstance to the ViewModel
 * constructor. Because nothing is cached, every get call yields a separate ViewModel.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel;

import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SearchFilterDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

/**
 * The unscoped ScopeMetadata agrees with get building a new instance each time. QualifierMetadata
 * notes that the InventoryId qualifier applies to one of the injected bindings.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
public final class CategoryProductViewModel_Factory implements Factory<CategoryProductViewModel> {
  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  /**
   * Supplies a StateFlow of InventoryUiState, so the ViewModel receives an observable stream
   * rather than a single snapshot.
   */
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<SearchFilterDelegate> searchFilterDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  /**
   * Keeps references only and resolves nothing, so dependency creation is deferred to get. Null
   * providers are accepted here and surface as a NullPointerException when get runs.
   */
  public CategoryProductViewModel_Factory(
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<SearchFilterDelegate> searchFilterDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.searchFilterDelegateProvider = searchFilterDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public CategoryProductViewModel get() {
    // Each provider is called once per get, in argument order. Whether repeated calls share an
    // instance depends on that provider's binding, not on this factory.
    return newInstance(basketViewModelDelegateProvider.get(), inventoryStatusProvider.get(), searchFilterDelegateProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical behaviour. It adds no validation or
   * caching.
   */
  public static CategoryProductViewModel_Factory create(
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<SearchFilterDelegate> searchFilterDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new CategoryProductViewModel_Factory(basketViewModelDelegateProvider, inventoryStatusProvider, searchFilterDelegateProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Direct construction path that takes ready instances instead of providers.
   */
  public static CategoryProductViewModel newInstance(
      BasketViewModelDelegate basketViewModelDelegate, StateFlow<InventoryUiState> inventoryStatus,
      SearchFilterDelegate searchFilterDelegate, CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    // Parameter order mirrors the CategoryProductViewModel constructor, so changes there must be
    // repeated in this method and in get.
    return new CategoryProductViewModel(basketViewModelDelegate, inventoryStatus, searchFilterDelegate, customerInfoDelegate, analyticsViewModelDelegate);
  }
}
