/*
 * Builds the home screen: a scaffold whose top bar shows the delivery address, the unread
 * notification count and the cart count, and whose body is a pull-to-refresh wrapper around the
 * lazy home content. The composable owns the screen-local remembered flags and hands the
 * MutableState objects down, so the content can flip them. These flags record whether each home
 * section has been viewed and whether the "available soon" dialog is open. bannerClickHandler
 * turns a raw banner target string into one of three navigation paths, or forwards it to
 * onBannerClicked.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.base.component.GreenCrossErrorScaffold
import cl.belbetor.ecommerce.ui.base.component.rememberForeverPagerState
import cl.belbetor.ecommerce.ui.base.entities.AddressCustomerPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.entities.FunctionalitiesEnum
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.notifications.entities.NotificationUiState
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/**
 * Stateless apart from the remembered flags below: every piece of data comes in as a UI state and
 * every action goes out through a callback, so the caller decides what navigation or refresh
 * actually does.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalPagerApi
fun MainScreenContent(
    currentAddressId: String,
    currentAddress: AddressCustomerPresentation?,
    isLoadingAddress: Boolean,
    basketUiState: BasketUiState,
    listNotifications: NotificationUiState,
    inventoryState: InventoryUiState,
    menuUiState: MainMenuUiState,
    refreshUiState: MainMenuUiState,
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    countdownUiState: CountdownUiState,
    productRecommendations: RecommendationUiState,
    serviceIsRunning: Boolean,
    isVisibleTooltip: Boolean,
    isGuestUser: Boolean,
    onAddAddressClick: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToNotification: () -> Unit,
    navigateTo: (String, (Exception) -> Unit) -> Unit,
    navigateToTurnMap: () -> Unit,
    navigateToDetailOrder: (String) -> Unit,
    navigateToTurnomaticDetail: () -> Unit,
    openDrawer: () -> Unit,
    navigateToDetail: (String, RecommendationAnalytic?) -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    onBannerClicked: (BannerTarget) -> Unit,
    onFlashBannerClicked: (BannerTarget, FlashSalePresentation) -> Unit,
    onViewPromotion: (promotions: List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (menuItem: MenuItemPresentation, position: Int) -> Unit,
    onSelectContent: (String) -> Unit,
    debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    onTooltipClick: () -> Unit,
    navigateToLoginRegister: (String) -> Unit,
    onTargetError: (Exception) -> Unit,
    onSwipeRefresh: () -> Unit,

) {
    // The view flags are passed down as MutableState rather than as plain Booleans, so the content
    // can set them to true once a section is seen. Because they use remember and not
    // rememberSaveable, they reset to false whenever this composable leaves the composition or the
    // activity is recreated.
    val hasViewedHomeMainBanner = remember {
        mutableStateOf(false)
    }
    val hasViewedHomeTopHorizontal = remember {
        mutableStateOf(false)
    }
    val hasViewedHomeBottomHorizontal = remember {
        mutableStateOf(false)
    }
    val hasViewedHomeVertical = remember {
        mutableStateOf(false)
    }
    // This is shared with the lazy content as showDialogState: the content opens the dialog by
    // setting it to true, and this composable is the only place that closes it.
    val showDialog = remember {
        mutableStateOf(false)
    }
    // The pager state for the main banner carousel is created here with a fixed key and passed
    // down. A refresh recomposes the content but does not create a new pager state here.
    val carouselBannerPageState = rememberForeverPagerState(key = "home_main_banner")
    // Both dialog actions only dismiss the dialog; neither one triggers navigation or any other
    // callback.
    if (showDialog.value) {
        GreenCrossDialog(
            message = stringResource(id = R.string.functionality_available_soon),
            primaryAction = {
                showDialog.value = false
            },
            secondaryAction = {
                showDialog.value = false
            }
        )
    }

    // The address label falls back in order: currentAddress.customAddress if both are non-null,
    // otherwise the add-location text for guests or the enter-address text for signed-in users.
    // The badge counts only notifications whose status is false. For example, 5 notifications with
    // 2 marked true gives a badge of 3. The refresh spinner follows refreshUiState.isLoading, not
    // menuUiState.
    GreenCrossErrorScaffold(
        topBar = {
            val address = currentAddress?.customAddress
                ?: if (isGuestUser) stringResource(id = R.string.til_add_ubication)
                else stringResource(id = R.string.til_enter_address)
            val cartNumber = basketUiState.productQuantity
            val notification = listNotifications.notifications.filter { !it.status }
            MainTopAppBar(
                currentAddressId = currentAddressId,
                address = address,
                loadingAddress = isLoadingAddress,
                onAddAddress = onAddAddressClick,
                onOpenMenu = openDrawer,
                navigateToSearch = navigateToSearch,
                navigateToCart = navigateToCart,
                navigateToNotification = navigateToNotification,
                cartNumber = cartNumber,
                notificationQuantity = notification.size,
                isVisibleTooltip = isVisibleTooltip,
                onTooltipClick = onTooltipClick

            )

        },
        content = {
            SwipeRefresh(
                state = rememberSwipeRefreshState(refreshUiState.isLoading),
                onRefresh = onSwipeRefresh,
            ) {
                // The trailing () calls the value that MainScreenContentLazyContent returns, so
                // building the content and emitting it both happen inside the SwipeRefresh block.
                MainScreenContentLazyContent(
                    menuUiState = menuUiState,
                    countdownUiState = countdownUiState,
                    inventoryState = inventoryState,
                    onFlashBannerClicked = onFlashBannerClicked,
                    onSelectContent = onSelectContent,
                    isGuestUser = isGuestUser,
                    productRecommendations = productRecommendations,
                    carouselBannerPageState = carouselBannerPageState,
                    hasViewedHomeMainBanner = hasViewedHomeMainBanner,
                    onViewPromotion = onViewPromotion,
                    onSelectPromotion = onSelectPromotion,
                    onBannerClicked = onBannerClicked,
                    navigateToTurnMap = navigateToTurnMap,
                    navigateToWebView = navigateToWebView,
                    navigateTo = navigateTo,
                    onTargetError = onTargetError,
                    serviceIsRunning = serviceIsRunning,
                    navigateToLoginRegister = navigateToLoginRegister,
                    showDialogState = showDialog,
                    hasViewedHomeTopHorizontal = hasViewedHomeTopHorizontal,
                    hasViewedHomeBottomHorizontal = hasViewedHomeBottomHorizontal,
                    hasViewedHomeVertical = hasViewedHomeVertical,
                    navigateToDetail = navigateToDetail,
                    basketUiState = basketUiState,
                    debounceAddToCartSnackBar = debounceAddToCartSnackBar,
                    debounceUpdateQuantity = debounceUpdateQuantity,
                    turnInfoStatus = turnInfoStatus,
                    orderUiState = orderUiState,
                    navigateToDetailOrder = navigateToDetailOrder,
                    navigateToTurnomaticDetail = navigateToTurnomaticDetail
                )()
            }
        }
    )
}


 /**
  * Unlike the composable's navigateTo, this navigateTo takes no arguments, so the caller must bind
  * any target or error handling before passing it in.
  */
 internal fun bannerClickHandler(
     rawTarget: String,
     name: String,
     onBannerClicked: (BannerTarget) -> Unit,
     navigateToTurnMap: () -> Unit,
     navigateToWebView: (WebViewParams) -> Unit,
     navigateTo: () -> Unit
) {
    // Only the Other variant is handled here; every other result from fromTargetId goes straight
    // to onBannerClicked unchanged.
    when (val target = BannerTarget.fromTargetId(rawTarget, name)) {
        is BannerTarget.Other -> {
            // The order of checks matters. A target id that FunctionalitiesEnum recognises as
            // turnomatic opens the turn map even if isLink would also be true, and only ids that
            // match neither check fall through to navigateTo.
            when {
                FunctionalitiesEnum.isTurnomatic(target.targetId) -> navigateToTurnMap()
                // The web view receives the banner name together with the raw target id from the
                // parsed target.
                target.isLink() -> navigateToWebView(WebViewParams(name, target.targetId))
                else -> navigateTo()
            }
        }
        else -> onBannerClicked(target)
    }
}
