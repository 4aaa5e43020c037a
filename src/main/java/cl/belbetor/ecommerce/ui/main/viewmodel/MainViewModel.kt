/*
 * Builds the home screen's state from several use cases and publishes each part as its own
 * StateFlow. load fetches notifications and active orders in parallel with the home sections and
 * the generic menu, publishes the menu, and only then asks for recommendations, which read the
 * published menu. The countdown is derived from the menu state's flash sale end date. The guest
 * status and the inventory id, watched from init, decide when load or loadRecommendations run
 * again.
 */
package cl.belbetor.ecommerce.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.home.entities.HomeItemResponse
import cl.belbetor.ecommerce.domain.usecases.account.GetGenericMenuUseCase
import cl.belbetor.ecommerce.domain.usecases.home.GetHomeUseCase
import cl.belbetor.ecommerce.domain.usecases.home.entities.SectionType
import cl.belbetor.ecommerce.domain.usecases.notifications.GetNotificationsUseCase
import cl.belbetor.ecommerce.domain.usecases.orders.GetActiveOrdersUseCase
import cl.belbetor.ecommerce.domain.usecases.product.GetProductRecommendationsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.account.entity.toPresentation
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.di.InventoryId
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderPresentation
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.entities.FunctionalitiesEnum
import cl.belbetor.ecommerce.ui.home.entities.ProductRecommendationsPresentation
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.notifications.entities.NotificationPresentation
import cl.belbetor.ecommerce.ui.notifications.entities.NotificationUiState
import cl.belbetor.ecommerce.util.COUNTDOWN_INTERVAL
import cl.belbetor.ecommerce.util.Constant.EXCLUDE_CONTENTFUL_SECTIONS_GUEST
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home: the Contentful sections (guests without the functionalities they can't use), the flash
 * sale of the generic menu and its countdown, the recommendations of the inventory, the unread
 * notifications, the active orders, the basket and the customer. Loads again on swipe, on a login or logout, and the
 * recommendations again when the inventory changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MainViewModel @Inject constructor(
    private val getHomeUseCase: GetHomeUseCase,
    private val getGenericMenuUseCase: GetGenericMenuUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationsUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    @InventoryId val inventoryUiState: StateFlow<InventoryUiState>,
    basketViewModelDelegate: BasketViewModelDelegate,
    customerInfoDelegate: CustomerInfoDelegate,
    private val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
) : BaseViewModel(),
    BasketViewModelDelegate by basketViewModelDelegate,
    CustomerInfoDelegate by customerInfoDelegate {

    /**
     * Starts as loading, so the first frame shows the placeholders until the first load publishes.
     */
    private val _menuUiState = MutableStateFlow(MainMenuUiState(isLoading = true))
    val menuUiState = _menuUiState.asStateFlow()

    /**
     * Drives only the pull-to-refresh indicator: loading while a swipe's load runs, reset
     * afterwards.
     */
    private val _refreshUiState = MutableStateFlow(MainMenuUiState())
    val refreshUiState = _refreshUiState.asStateFlow()

    private val _recommendationUiState = MutableStateFlow(RecommendationUiState())
    val recommendationUiState = _recommendationUiState.asStateFlow()

    private val _notificationUiState = MutableStateFlow(NotificationUiState())
    val notificationUiState = _notificationUiState.asStateFlow()

    private val _orderUiState = MutableStateFlow(ActiveOrderUiState())
    val orderUiState = _orderUiState.asStateFlow()

    /** Ticks every second until the flash sale's end date. */
    val countdownUiState: StateFlow<CountdownUiState> = menuUiState.map { it.flashSale?.endDate }
        .distinctUntilChanged()
        .flatMapLatest { endDate ->
            if (endDate == null) flowOf(CountdownUiState())
            else flow {
                // The do-while emits at least once, so an end date already in the past still
                // yields one zero value before the flow ends.
                do {
                    // For example, an end 5000 ms after now gives 00:00:05; each tick reads the
                    // clock afresh, so delays do not add up as drift.
                    val left = endDate.time - System.currentTimeMillis()
                    emit(CountdownUiState(left.coerceAtLeast(0)))
                    // The loop stops after the first tick that found no time left, leaving zero as
                    // the last state; a new end date cancels this flow through flatMapLatest.
                    delay(COUNTDOWN_INTERVAL)
                } while (left > 0)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CountdownUiState())

    init {
        // A StateFlow hands its current value to a new collector, so this runs the first load at
        // creation, then again only when the guest status actually changes.
        customerInfoUiState.map { it.isGuest }.distinctUntilChanged()
            .onEach { load() }
            .launchIn(viewModelScope)
        // drop(1) skips the current inventory, whose recommendations the first load already
        // requests; later changes reload only the recommendations.
        inventoryUiState.map { it.inventoryId }.distinctUntilChanged().drop(1)
            .onEach { loadRecommendations() }
            .launchIn(viewModelScope)
    }

    /**
     * refreshUiState goes back to idle only after load returns, which includes its launched
     * notification and order fetches.
     */
    fun onSwipeRefresh() = launch {
        _refreshUiState.value = MainMenuUiState(isLoading = true)
        load()
        _refreshUiState.value = MainMenuUiState()
    }

    fun onViewPromotion(items: List<MenuItemPresentation>) =
        analyticsViewModelDelegate.logEvent("view_promotion", mapOf("items" to items.map { it.name }))

    fun onSelectPromotion(item: MenuItemPresentation, position: Int) =
        analyticsViewModelDelegate.logEvent("select_promotion", mapOf("item" to item.name, "position" to position))

    fun onSelectContent(name: String) = analyticsViewModelDelegate.logEvent("select_content", mapOf("name" to name))

    /**
     * coroutineScope makes this call return only after the two launched fetches have finished as
     * well.
     */
    private suspend fun load() = coroutineScope {
        onRefreshBasket()
        launch {
            // A failed fetch yields an empty list rather than keeping the previous one.
            _notificationUiState.value = NotificationUiState(
                getNotificationsUseCase(Unit).dataOrNull().orEmpty().map { NotificationPresentation(it.id, it.title, it.status) }
            )
        }
        launch {
            _orderUiState.value = ActiveOrderUiState(
                getActiveOrdersUseCase(Unit).dataOrNull().orEmpty().map { ActiveOrderPresentation(it.orderId.orEmpty(), it.statusText.orEmpty()) }
            )
        }
        // Read at each load, so the sections are filtered for the session that is current at that
        // time.
        val isGuest = !isRegisteredUser()
        // Sections whose view type is unknown map to null and are dropped; a failed home fetch
        // gives an empty menu.
        val menu = getHomeUseCase(Unit).dataOrNull()?.items.orEmpty().mapNotNull { it.toPresentation(isGuest) }
        // Null when the generic menu fails or has no sale block, which makes the countdown idle.
        val flashSale = getGenericMenuUseCase(Unit).dataOrNull()?.blockSales?.toPresentation()
        _menuUiState.value = MainMenuUiState(isLoading = false, menu = menu, flashSale = flashSale)
        // Must follow the publish above, because loadRecommendations finds its section in
        // menuUiState.
        loadRecommendations()
    }

    private suspend fun loadRecommendations() {
        // Uses the first recommendations section of the products type; without one, nothing is
        // requested and the previous state stays.
        val section = menuUiState.value.menu.filterIsInstance<MainMenuPresentation.Recommendations>()
            .firstOrNull { it.sectionType == SectionType.PRODUCTS } ?: return
        // Keeps the current recommendations visible while flagging the request.
        _recommendationUiState.value = recommendationUiState.value.copy(isLoading = true)
        // The request is built from the basket's product ids, the current inventory and the
        // section's recommendation id.
        val recommendations = getProductRecommendationsUseCase(
            basketUiState.value.products.map { it.productId },
            inventoryUiState.value.inventoryId,
            section.recommendationId
        ).dataOrNull()
        // The whole state is replaced, so a failure clears the earlier recommendations to null.
        _recommendationUiState.value = RecommendationUiState(
            recommendationsPresentation = recommendations?.let {
                ProductRecommendationsPresentation(it.recommenderName.orEmpty(), it.recoUUID.orEmpty(), it.products)
            }
        )
    }

    /**
     * Guests lose the targets whose functionality is in the guest exclusion set, while registered
     * users keep them all; for example, a guest sees a tuple row of three targets, one of them
     * excluded, as a row of two.
     */
    private fun HomeItemResponse.toPresentation(isGuest: Boolean): MainMenuPresentation? {
        val items = targetBlock
            .filterNot { isGuest && FunctionalitiesEnum.from(it.targetId) in EXCLUDE_CONTENTFUL_SECTIONS_GUEST }
            .map { MenuItemPresentation(it.name, it.description, it.targetId, it.image, it.setImageTint) }
        return when (val type = SectionType.from(viewtypeId)) {
            SectionType.MAIN_BANNER -> MainMenuPresentation.MainBanner(items)
            SectionType.HORIZONTAL_CARDS -> MainMenuPresentation.HorizontalCards(items)
            SectionType.BANNER_CARDS -> MainMenuPresentation.BannerCards(items)
            SectionType.TUPLE_ROW -> MainMenuPresentation.TupleRow(items)
            SectionType.GUEST_BUTTON -> MainMenuPresentation.GuestUserButton(items)
            // A product section carries no items, only what loadRecommendations needs to find it
            // and request its products.
            SectionType.PRODUCTS -> MainMenuPresentation.Recommendations(id, title, type)
            null -> null
        }
    }
}
