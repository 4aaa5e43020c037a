/*
 * Creates a DetailProductViewModel from ten providers, the largest set among these factories. They
 * cover product detail, favourite status, recommendations, listener config, inventory state and
 * four delegates for basket, wishlist, customer info and analytics. The constructor or create
 * stores the providers, and each get resolves all ten and passes them through newInstance to the
 * ViewModel constructor. No result is kept, so every get returns a distinct DetailProductViewModel
 * whose dependencies are whatever the providers yield at that moment.
 */
package cl.belbetor.ecommerce.ui.detail.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.detail.DetailProductUseCase;
import cl.belbetor.ecommerce.domain.usecases.detail.ProductIsFavoriteUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.CreateViewRecoUseCase;
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.WishlistViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import unnamed.ListenerConfigUseCase;

/**
 * The empty ScopeMetadata means the factory is unscoped, in line with get building anew each time.
 * QualifierMetadata lists InventoryId as the qualifier on one of the injected bindings.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.ui.base.di.InventoryId")
@DaggerGenerated
public final class DetailProductViewModel_Factory implements Factory<DetailProductViewModel> {
  private final Provider<DetailProductUseCase> detailProductUseCaseProvider;

  private final Provider<ProductIsFavoriteUseCase> productIsFavoriteUseCaseProvider;

  /**
   * Supplies the recommendations use case, passed as the third constructor argument.
   */
  private final Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider;

  /**
   * Supplies the CreateViewRecoUseCase, passed fourth, directly after the recommendations use
   * case.
   */
  private final Provider<CreateViewRecoUseCase> createViewRecoUseCaseProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  /**
   * Provides the InventoryUiState as a StateFlow, so the ViewModel observes inventory changes
   * instead of holding one fixed value.
   */
  private final Provider<StateFlow<InventoryUiState>> inventoryStatusProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  /**
   * Supplies the wishlist delegate. Among these factories, only this one injects a
   * WishlistViewModelDelegate.
   */
  private final Provider<WishlistViewModelDelegate> wishlistViewModelDelegateProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  /**
   * Stores all ten providers without resolving any of them, which defers every dependency's
   * creation to get. A null provider is not detected here; it only fails, with a
   * NullPointerException, once get calls it.
   */
  public DetailProductViewModel_Factory(
      Provider<DetailProductUseCase> detailProductUseCaseProvider,
      Provider<ProductIsFavoriteUseCase> productIsFavoriteUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<CreateViewRecoUseCase> createViewRecoUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<WishlistViewModelDelegate> wishlistViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.detailProductUseCaseProvider = detailProductUseCaseProvider;
    this.productIsFavoriteUseCaseProvider = productIsFavoriteUseCaseProvider;
    this.getProductRecommendationsUseCaseProvider = getProductRecommendationsUseCaseProvider;
    this.createViewRecoUseCaseProvider = createViewRecoUseCaseProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
    this.inventoryStatusProvider = inventoryStatusProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.wishlistViewModelDelegateProvider = wishlistViewModelDelegateProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public DetailProductViewModel get() {
    // Calls the ten providers in field order, one call each per get. A provider that returns null
    // passes that null on to the constructor unchanged. Because the factory caches nothing,
    // calling get twice resolves every provider twice.
    return newInstance(detailProductUseCaseProvider.get(), productIsFavoriteUseCaseProvider.get(), getProductRecommendationsUseCaseProvider.get(), createViewRecoUseCaseProvider.get(), listenerConfigUseCaseProvider.get(), inventoryStatusProvider.get(), basketViewModelDelegateProvider.get(), wishlistViewModelDelegateProvider.get(), customerInfoDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  /**
   * Static factory method equivalent to calling the constructor with the same ten providers; it
   * adds no checks.
   */
  public static DetailProductViewModel_Factory create(
      Provider<DetailProductUseCase> detailProductUseCaseProvider,
      Provider<ProductIsFavoriteUseCase> productIsFavoriteUseCaseProvider,
      Provider<GetProductRecommendationsUseCase> getProductRecommendationsUseCaseProvider,
      Provider<CreateViewRecoUseCase> createViewRecoUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider,
      Provider<StateFlow<InventoryUiState>> inventoryStatusProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<WishlistViewModelDelegate> wishlistViewModelDelegateProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new DetailProductViewModel_Factory(detailProductUseCaseProvider, productIsFavoriteUseCaseProvider, getProductRecommendationsUseCaseProvider, createViewRecoUseCaseProvider, listenerConfigUseCaseProvider, inventoryStatusProvider, basketViewModelDelegateProvider, wishlistViewModelDelegateProvider, customerInfoDelegateProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Builds the ViewModel straight from ten resolved dependencies, skipping the providers entirely,
   * for callers that already hold the instances.
   */
  public static DetailProductViewModel newInstance(DetailProductUseCase detailProductUseCase,
      ProductIsFavoriteUseCase productIsFavoriteUseCase,
      GetProductRecommendationsUseCase getProductRecommendationsUseCase,
      CreateViewRecoUseCase createViewRecoUseCase, ListenerConfigUseCase listenerConfigUseCase,
      StateFlow<InventoryUiState> inventoryStatus,
      BasketViewModelDelegate basketViewModelDelegate,
      WishlistViewModelDelegate wishlistViewModelDelegate,
      CustomerInfoDelegate customerInfoDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    // Arguments are passed in the DetailProductViewModel constructor's parameter order. With ten
    // parameters, any reordering or addition there must be mirrored here, in get, in create and in
    // this factory's constructor.
    return new DetailProductViewModel(detailProductUseCase, productIsFavoriteUseCase, getProductRecommendationsUseCase, createViewRecoUseCase, listenerConfigUseCase, inventoryStatus, basketViewModelDelegate, wishlistViewModelDelegate, customerInfoDelegate, analyticsViewModelDelegate);
  }
}
