/*
 * Collects nine state flows from MainViewModel and hands them, with navigation lambdas built on
 * the NavHostController, to MainScreenContent. Almost every target goes through navigateTo with
 * onRouteError, so any unreachable route ends in the same error callback. The login/register
 * lambda is the exception and passes no error callback. The generic navigateTo lambda uses the
 * error callback it is given. Analytics and refresh calls go straight to the view model, and so do
 * the debounce objects.
 */
package cl.belbetor.ecommerce.ui.main

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cl.belbetor.ecommerce.ui.base.entities.AddressCustomerPresentation
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.component.MainScreenContent
import cl.belbetor.ecommerce.ui.main.viewmodel.MainViewModel
import cl.belbetor.ecommerce.ui.route.DetailProductRoute
import cl.belbetor.ecommerce.ui.route.HomeRoute
import cl.belbetor.ecommerce.ui.route.OrderRoute
import cl.belbetor.ecommerce.ui.route.navigateTo
import cl.belbetor.ecommerce.ui.route.navigateToBannerTarget
import cl.belbetor.ecommerce.ui.route.navigateToDetail
import cl.belbetor.ecommerce.ui.route.navigateToLoginRegister
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import cl.belbetor.ecommerce.ui.web.webViewRoute
import com.google.accompanist.pager.ExperimentalPagerApi

/**
 * The home (main route): the main view model's state shown by MainScreenContent. A product target
 * opens its detail, a category its product list, a link the web view; routes the graph does not
 * hold go to onRouteError (the "available soon" dialog).
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun MainScreen(
    navController: NavHostController,
    onRouteError: (Exception) -> Unit,
    viewModel: MainViewModel = hiltViewModel(),
) {
    // Each collected flow recomposes MainScreen when it emits.
    val menuUiState by viewModel.menuUiState.collectAsState()
    val refreshUiState by viewModel.refreshUiState.collectAsState()
    val countdownUiState by viewModel.countdownUiState.collectAsState()
    val recommendationUiState by viewModel.recommendationUiState.collectAsState()
    val notificationUiState by viewModel.notificationUiState.collectAsState()
    val orderUiState by viewModel.orderUiState.collectAsState()
    val inventoryUiState by viewModel.inventoryUiState.collectAsState()
    val basketUiState by viewModel.basketUiState.collectAsState()
    val customerInfoUiState by viewModel.customerInfoUiState.collectAsState()
    // Shared by the plain and flash banners, so both route a target the same way.
    val onBannerClicked: (BannerTarget) -> Unit = { navController.navigateToBannerTarget(it, onRouteError) }

    // currentAddressId falls back to an empty string. turnInfoStatus is one remembered empty
    // TurnUiState, and serviceIsRunning and isVisibleTooltip are fixed to false, so the turn and
    // tooltip parts get nothing to show. The order detail path is built by replacing "{id}" in the
    // route with the order id. The detail lambda and the flash banner lambda both drop their
    // second argument.
    MainScreenContent(
        currentAddressId = inventoryUiState.inventoryId.orEmpty(),
        currentAddress = inventoryUiState.takeUnless { it.isError() }?.let {
            // Joins commune and city with ", " and skips whichever is null: commune "A" with city
            // "B" gives "A, B", commune "A" with no city gives "A", and neither gives "". An
            // inventory in error yields a null address.
            AddressCustomerPresentation(listOfNotNull(it.commune, it.city).joinToString(", "))
        },
        isLoadingAddress = inventoryUiState.isLoading,
        basketUiState = basketUiState,
        listNotifications = notificationUiState,
        inventoryState = inventoryUiState,
        menuUiState = menuUiState,
        refreshUiState = refreshUiState,
        turnInfoStatus = remember { TurnUiState() },
        orderUiState = orderUiState,
        countdownUiState = countdownUiState,
        productRecommendations = recommendationUiState,
        serviceIsRunning = false,
        isVisibleTooltip = false,
        isGuestUser = customerInfoUiState.isGuest,
        onAddAddressClick = { navController.navigateTo(HomeRoute.Coverage.path, onRouteError) },
        navigateToSearch = { navController.navigateTo(HomeRoute.Search.path, onRouteError) },
        navigateToCart = { navController.navigateTo(HomeRoute.Cart.path, onRouteError) },
        navigateToNotification = { navController.navigateTo(HomeRoute.Notifications.path, onRouteError) },
        navigateTo = { route, onError -> navController.navigateTo(route, onError) },
        navigateToTurnMap = { navController.navigateTo(DetailProductRoute.TurnMap.path, onRouteError) },
        navigateToDetailOrder = { navController.navigateTo(OrderRoute.OrderDetail.path.replace("{id}", it), onRouteError) },
        navigateToTurnomaticDetail = { navController.navigateTo(DetailProductRoute.CurrentTurn.path, onRouteError) },
        openDrawer = { navController.navigateTo(HomeRoute.Drawer.path, onRouteError) },
        navigateToDetail = { id, _ -> navController.navigateToDetail(id, onRouteError) },
        navigateToWebView = { navController.navigateTo(it.webViewRoute(), onRouteError) },
        onBannerClicked = onBannerClicked,
        onFlashBannerClicked = { target, _ -> onBannerClicked(target) },
        onViewPromotion = viewModel::onViewPromotion,
        onSelectPromotion = viewModel::onSelectPromotion,
        onSelectContent = viewModel::onSelectContent,
        debounceAddToCartSnackBar = viewModel.debounceAddToCart,
        debounceUpdateQuantity = viewModel.debounceUpdateQuantity,
        onTooltipClick = {},
        navigateToLoginRegister = { navController.navigateToLoginRegister(it) },
        onTargetError = onRouteError,
        onSwipeRefresh = { viewModel.onSwipeRefresh() },
    )
}
