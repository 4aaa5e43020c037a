/*
 * Builds the home screen's lazy list by adding rows to a LazyListScope. It adds an optional
 * flash-sale header and an optional no-coverage row, then walks the main menu. For each menu
 * element it picks row objects by presentation subtype, or adds a single shimmer row while the
 * menu is loading. All UI state, shared MutableState flags, the pager state and navigation
 * callbacks arrive through the constructor. They are handed on unchanged to per-row item objects,
 * and most of those objects are then invoked with the item scope that `item` supplies. Rows land
 * in the list in the order the `item` calls run, so the order of the branches below is the
 * on-screen order.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cl.belbetor.ecommerce.domain.usecases.home.entities.SectionType
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.PagerState

/**
 * Because the class implements `(LazyListScope) -> Unit`, an instance can be passed wherever a
 * lazy-list builder function is expected. It holds only what it was constructed with, so a fresh
 * instance is needed to reflect new state.
 */
internal class LazyColumnContent(
    private val menuUiState: MainMenuUiState,
    private val countdownUiState: CountdownUiState,
    private val inventoryState: InventoryUiState,
    private val onFlashBannerClicked: (
        bannerTarget: BannerTarget,
        target: FlashSalePresentation
    ) -> Unit,
    private val isGuestUser: Boolean,
    private val productRecommendations: RecommendationUiState,
    private val carouselBannerPageState: PagerState,
    private val hasViewedHomeMainBanner: MutableState<Boolean>,
    private val onViewPromotion: (menuItem: List<MenuItemPresentation>) -> Unit,
    private val onSelectPromotion: (MenuItemPresentation, position: Int) -> Unit,
    private val onBannerClicked: (data: BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (data: WebViewParams) -> Unit,
    private val navigateTo: (target: String, onError: (Exception) -> Unit) -> Unit,
    private val onTargetError: (error: Exception) -> Unit,
    private val serviceIsRunning: Boolean,
    private val onSelectContent: (String) -> Unit,
    private val navigateToLoginRegister: (path: String) -> Unit,
    private val showDialogState: MutableState<Boolean>,
    private val hasViewedHomeTopHorizontal: MutableState<Boolean>,
    private val hasViewedHomeBottomHorizontal: MutableState<Boolean>,
    private val hasViewedHomeVertical: MutableState<Boolean>,
    private val navigateToDetail: (id: String, uiModel: RecommendationAnalytic?) -> Unit,
    private val basketUiState: BasketUiState,
    private val debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    private val debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    private val turnInfoStatus: TurnUiState,
    private val orderUiState: ActiveOrderUiState,
    private val navigateToTurnomaticDetail: () -> Unit,
    private val navigateToDetailOrder: (id: String) -> Unit
) : (LazyListScope) -> Unit {

    // Each call appends rows and never removes any, so it should run once per scope. The
    // flash-sale and coverage rows come before any menu rows.
    override fun invoke(lazyColumn: LazyListScope) {
        // Both checks must pass: a flash sale with a countdown that is not active, or an active
        // countdown with a null flash sale, adds no header.
        if (menuUiState.flashSale != null && countdownUiState.isActive()) {
            lazyColumn.item {
                // The row object is built with its data and then called with `this`, the
                // LazyItemScope of this item. The same pattern is used for most rows below.
                FlashSaleHeaderItem(
                    menuUiState = menuUiState,
                    countdownUiState = countdownUiState,
                    onFlashBannerClicked = onFlashBannerClicked
                )(this)
            }
        }

        // This row does not depend on menu loading, so it can appear above the shimmer as well as
        // above the menu rows. It can also appear together with the flash-sale header.
        if (inventoryState.isError()) {
            lazyColumn.item {
                WithoutCoverageItem(isGuestUser = isGuestUser)(this)
            }
        }

        // While the menu is loading it is not read at all, so no section rows and no
        // HomeRowOrdersItem appear.
        if (!menuUiState.isLoading) {
            // `index` is the element's position in the menu list, not in the lazy list. Elements
            // that add no row still consume an index. For example, with menu [Recommendations with
            // no products, BannerCards], the BannerCards element gets index 1 even though it is
            // the first menu row.
            menuUiState.menu.forEachIndexed { index, element ->

                when (element) {
                    is MainMenuPresentation.Recommendations -> {
                        // Recommendations elements of any other section type add no rows in this
                        // branch.
                        if (element.sectionType == SectionType.PRODUCTS) {
                            // Products come from the separate recommendation state, not from the
                            // menu element; the element only supplies the header data.
                            val recommendations =
                                productRecommendations.recommendationsPresentation
                            // A null presentation, null products or an empty list skips both rows,
                            // so the header never appears without products under it.
                            recommendations?.products?.let { products ->
                                if (products.isNotEmpty()) {
                                    // Header and product carousel are added as two separate lazy
                                    // items rather than one combined row.
                                    lazyColumn.item {
                                        RecommendationsHeaderItem(mainMenu = element)(this)
                                    }

                                    lazyColumn.item {
                                        // The whole recommendation presentation is passed, not
                                        // just the non-empty product list checked above.
                                        RecommendedProductsItem(
                                            productRecommended = recommendations,
                                            navigateToDetail = navigateToDetail,
                                            basketUiState = basketUiState,
                                            debounceAddToCartSnackBar = debounceAddToCartSnackBar,
                                            debounceUpdateQuantity = debounceUpdateQuantity,
                                            inventoryState = inventoryState
                                        )(this)
                                    }
                                }
                            }
                        }
                    }

                    is MainMenuPresentation.HorizontalCards -> {
                        // HorizontalCards always adds exactly one row, whatever the guest or
                        // service state. Those flags are only forwarded for the row itself to use.
                        lazyColumn.item {
                            MenuFeedItem(
                                mainMenu = element,
                                serviceIsRunning = serviceIsRunning,
                                onSelectContent = onSelectContent,
                                isGuestUser = isGuestUser,
                                navigateToLoginRegister = navigateToLoginRegister,
                                navigateTo = navigateTo,
                                showDialog = showDialogState,
                                onBannerClicked = onBannerClicked,
                                navigateToWebView = navigateToWebView,
                                onTargetError = onTargetError
                            )(this)
                        }
                    }

                    is MainMenuPresentation.GuestUserButton -> {
                        // For signed-in users this element adds no row.
                        if (isGuestUser) {
                            // Only the first menu item of the element is used; an empty list adds
                            // nothing, even for guests.
                            element.menuItems.firstOrNull()?.let { menuItem ->
                                lazyColumn.item {
                                    // Unlike the other rows, this row object is invoked with no
                                    // argument.
                                    MenuItemLinkItem(
                                        menuItem = menuItem,
                                        navigateToLoginRegister = navigateToLoginRegister
                                    )()
                                }
                            }
                        }
                    }

                    is MainMenuPresentation.MainBanner -> {
                        // The pager state and the main-banner view flag are the caller's objects,
                        // so whatever this row does to them is visible outside this class.
                        lazyColumn.item {
                            CarouselBannerItem(
                                mainMenu = element,
                                carouselBannerPageState = carouselBannerPageState,
                                hasViewedHomeMainBanner = hasViewedHomeMainBanner,
                                onViewPromotion = onViewPromotion,
                                onSelectPromotion = onSelectPromotion,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                onTargetError = onTargetError
                            )(this)
                        }
                    }

                    is MainMenuPresentation.BannerCards -> {
                        // This row receives the element's menu index along with both the top and
                        // bottom horizontal view flags. As with every row, the index counts menu
                        // elements that produced no rows.
                        lazyColumn.item {
                            PromotionBannerItem(
                                index = index,
                                hasViewedHomeTopHorizontal = hasViewedHomeTopHorizontal,
                                hasViewedHomeBottomHorizontal = hasViewedHomeBottomHorizontal,
                                mainMenu = element,
                                onViewPromotion = onViewPromotion,
                                onSelectPromotion = onSelectPromotion,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                showDialog = showDialogState
                            )(this)
                        }
                    }

                    is MainMenuPresentation.TupleRow -> {
                        // TupleRow rows share the single vertical view flag, so every TupleRow
                        // element in the menu gets the same MutableState.
                        lazyColumn.item {
                            MainMenuTupleRowsItem(
                                mainMenu = element,
                                hasViewedHomeVertical = hasViewedHomeVertical,
                                onBannerClicked = onBannerClicked,
                                navigateToTurnMap = navigateToTurnMap,
                                navigateToWebView = navigateToWebView,
                                navigateTo = navigateTo,
                                onViewPromotion = onViewPromotion,
                                onSelectPromotion = onSelectPromotion,
                                showDialogState = showDialogState
                            )(this)
                        }
                    }
                }

                // Active turn / order info shown after each menu section
                lazyColumn.item {
                    // This entry is added once for every menu element, whatever its subtype and
                    // even when that element added no row itself. Each one carries that element's
                    // index.
                    HomeRowOrdersItem(
                        turnInfoStatus = turnInfoStatus,
                        orderUiState = orderUiState,
                        index = index,
                        navigateToTurnomaticDetail = navigateToTurnomaticDetail,
                        navigateToDetailOrder = navigateToDetailOrder
                    )
                }
            }
        } else {
            // Gets the same pager state that CarouselBannerItem uses.
            lazyColumn.item {
                // Only one placeholder row is added while loading. The flash-sale and coverage
                // rows above it can still appear.
                CarouselBannerShimmerItem(state = carouselBannerPageState)
            }
        }
    }
}
