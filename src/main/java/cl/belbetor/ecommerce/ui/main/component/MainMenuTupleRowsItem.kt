/*
 * Renders one lazy-list entry that lays out the main menu's items as a tuple-row image. The
 * composable invoke builds a click handler from the navigation and dialog callbacks and remembers
 * it. It then hands that handler to TupleRowImage, together with the menu items, the shared viewed
 * flag and the promotion callbacks.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

internal class MainMenuTupleRowsItem(
    private val mainMenu: MainMenuPresentation,
    private val hasViewedHomeVertical: MutableState<Boolean>,
    private val onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    private val onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val showDialogState: MutableState<Boolean>,
): LazyItemContent {

    @Composable
    override fun LazyItemScope.invoke() {
        // Keyed on the four navigation callbacks and the dialog state, so one TargetClickAction is
        // reused across recompositions and rebuilt only when one of those keys changes identity.
        val onMenuItemClick = remember(
            onBannerClicked,
            navigateToTurnMap,
            navigateToWebView,
            navigateTo,
            showDialogState
        ) {
            TargetClickAction(
                onBannerClicked,
                navigateToTurnMap,
                navigateToWebView,
                navigateTo,
                showDialogState
            )
        }
        // The viewed flag goes down as the MutableState itself, not its value, so TupleRowImage
        // works on the same state object the caller holds.
        TupleRowImage(
            mainMenu.menuItems,
            hasViewedHomeVertical,
            onViewPromotion,
            onSelectPromotion,
            onMenuItemClick
        )
    }
}
