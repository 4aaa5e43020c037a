/*
 * Composes MainStaticBanner for a main-menu section inside a lazy list item, passing only its
 * first menu item. It first picks which viewed flag the banner uses. It then hands over the view
 * and selection callbacks and a remembered BannerClickAction that routes clicks to the navigation
 * callbacks.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.ExperimentalPagerApi

internal class PromotionBannerItem(
    private val index: Int,
    private val hasViewedHomeTopHorizontal: MutableState<Boolean>,
    private val hasViewedHomeBottomHorizontal: MutableState<Boolean>,
    private val mainMenu: MainMenuPresentation,
    private val onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    private val onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val showDialog: MutableState<Boolean>
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Remembered on every call, even when index selects a screen-level flag, so the remember
        // calls stay in the same order on each recomposition; this local flag is lost once the
        // item leaves composition.
        val hasViewedHome = remember {
            mutableStateOf(false)
        }

        // Banners at positions 3 and 5 track their viewed flag at screen level
        val hasViewedState: MutableState<Boolean> = when (index) {
            3 -> hasViewedHomeTopHorizontal
            5 -> hasViewedHomeBottomHorizontal
            else -> hasViewedHome
        }

        // An empty menuItems list gives a null presentation here rather than an exception.
        val firstBanner = mainMenu.menuItems.firstOrNull()

        MainStaticBanner(
            presentation = firstBanner,
            hasViewedState = hasViewedState,
            onViewPromotions = onViewPromotion,
            onSelectPromotion = onSelectPromotion,
            onClick = remember(
                onBannerClicked,
                navigateToTurnMap,
                navigateToWebView,
                navigateTo,
                showDialog
            ) {
                // Kept across recompositions until one of the four keyed callbacks or the dialog
                // state changes, so MainStaticBanner receives the same click instance in the
                // meantime.
                BannerClickAction(
                    onBannerClicked = onBannerClicked,
                    navigateToTurnMap = navigateToTurnMap,
                    navigateToWebView = navigateToWebView,
                    navigateTo = navigateTo,
                    showDialog = showDialog
                )
            }
        )
    }
}
