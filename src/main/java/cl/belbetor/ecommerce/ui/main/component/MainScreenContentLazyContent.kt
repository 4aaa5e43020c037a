/*
 * Renders the main screen as one vertically scrolling list. A caller builds
 * MainScreenContentLazyContent with the screen's UI states, MutableState flags and callbacks, then
 * calls the instance from a composable. invoke creates the LazyColumn and hands every captured
 * value to LazyColumnContent, which emits the items. Data moves one way, from the constructor into
 * LazyColumnContent, and user actions come back out through the lambdas. The MutableState
 * arguments, such as the has-viewed flags and showDialogState, are shared by reference, so a write
 * made from inside the list is seen by whoever created that state.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.rememberForeverLazyListState
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Holds the main screen's state and callbacks and passes them unchanged to LazyColumnContent.
 * Values are captured when the instance is built, so updated state only shows after a new instance
 * is constructed.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class)
internal class MainScreenContentLazyContent(
    private val menuUiState: MainMenuUiState,
    private val countdownUiState: CountdownUiState,
    private val inventoryState: InventoryUiState,
    private val onFlashBannerClicked: (BannerTarget, FlashSalePresentation) -> Unit,
    private val isGuestUser: Boolean,
    private val productRecommendations: RecommendationUiState,

    private val carouselBannerPageState: PagerState,
    private val hasViewedHomeMainBanner: MutableState<Boolean>,
    private val onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    private val onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    private val onBannerClicked: (BannerTarget) -> Unit,

    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val onTargetError: (Exception) -> Unit,

    private val serviceIsRunning: Boolean,
    private val onSelectContent: (String) -> Unit,
    private val navigateToLoginRegister: (path: String) -> Unit,
    private val showDialogState: MutableState<Boolean>,
    private val hasViewedHomeTopHorizontal: MutableState<Boolean>,
    private val hasViewedHomeBottomHorizontal: MutableState<Boolean>,
    private val hasViewedHomeVertical: MutableState<Boolean>,

    private val navigateToDetail: (String, RecommendationAnalytic?) -> Unit,
    private val basketUiState: BasketUiState,
    private val debounceAddToCartSnackBar: (Pair<CartParams, Boolean>) -> Unit,
    private val debounceUpdateQuantity: (Pair<CartParams, Int>) -> Unit,

    private val turnInfoStatus: TurnUiState,
    private val orderUiState: ActiveOrderUiState,
    private val navigateToTurnomaticDetail: () -> Unit,
    private val navigateToDetailOrder: (String) -> Unit,
) {

    // Declared as operator invoke, so a built instance is drawn by calling it like a function,
    // content(), from a composable scope, which the Composable annotation requires. Each run,
    // including each recomposition of that scope, builds a new LazyColumnContent argument from the
    // captured fields. The list state is not rebuilt with the instance, because it comes from the
    // remembered call below.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        // Every instance passes the same literal key, so whatever rememberForeverLazyListState
        // keeps under that key is looked up again when a new instance is composed. This lets the
        // scroll position carry across the rebuilds that fresh state requires. Renaming the string
        // would make the list look up different stored state. The same listState object is given
        // to LazyColumn, which reads and updates it while scrolling.
        val listState: LazyListState = rememberForeverLazyListState(key = "MainScreenContent")
        // The same small100 value sets the gap between items and the bottom padding, so the last
        // item has the same space below it as between items. There is no top padding, so the first
        // item touches the top edge. LazyColumnContent supplies the item content, and its
        // named arguments follow the constructor order one for one.
        LazyColumn(
            verticalArrangement = Arrangement.Absolute.spacedBy(small100),
            contentPadding = PaddingValues(bottom = small100),
            state = listState,
            content = LazyColumnContent(
                menuUiState = menuUiState,
                countdownUiState = countdownUiState,
                inventoryState = inventoryState,
                onFlashBannerClicked = onFlashBannerClicked,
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
                onSelectContent = onSelectContent,
                navigateToLoginRegister = navigateToLoginRegister,
                showDialogState = showDialogState,
                hasViewedHomeTopHorizontal = hasViewedHomeTopHorizontal,
                hasViewedHomeBottomHorizontal = hasViewedHomeBottomHorizontal,
                hasViewedHomeVertical = hasViewedHomeVertical,

                navigateToDetail = navigateToDetail,
                basketUiState = basketUiState,
                debounceAddToCartSnackBar = debounceAddToCartSnackBar,
                debounceUpdateQuantity = debounceUpdateQuantity,

                turnInfoStatus = turnInfoStatus,
                orderUiState = orderUiState,
                navigateToTurnomaticDetail = navigateToTurnomaticDetail,
                navigateToDetailOrder = navigateToDetailOrder,
            ),
        )
    }
}
