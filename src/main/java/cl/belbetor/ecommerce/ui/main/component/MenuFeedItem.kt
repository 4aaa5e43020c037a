/*
 * Composes FeedHorizontalCard for a main-menu section inside a lazy list item. The menu's items
 * and the service flag go to the card directly. Clicks go to a BannerClickHandler built from the
 * guest flag, the navigation, banner, web-view and error callbacks, and the shared dialog state.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

internal class MenuFeedItem(
    private val mainMenu: MainMenuPresentation,
    private val serviceIsRunning: Boolean,
    private val onSelectContent: (String) -> Unit,
    private val isGuestUser: Boolean,
    private val navigateToLoginRegister: (String) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val onTargetError: (Exception) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Selection goes straight to onSelectContent, while clicks go through the remembered
        // handler, so only the click path depends on the keyed callbacks.
        FeedHorizontalCard(
            items = mainMenu.menuItems,
            imagesEnabled = serviceIsRunning,
            onSelect = onSelectContent,
            onClick = remember(
                isGuestUser,
                navigateToLoginRegister,
                navigateTo,
                showDialog,
                serviceIsRunning,
                onBannerClicked,
                navigateToWebView,
                onTargetError
            ) {
                // Rebuilt only when one of the remember keys changes; mainMenu and onSelectContent
                // are not keys because the handler never receives them.
                BannerClickHandler(
                    isGuestUser = isGuestUser,
                    navigateToLoginRegister = navigateToLoginRegister,
                    navigateTo = navigateTo,
                    serviceIsRunning = serviceIsRunning,
                    onBannerClicked = onBannerClicked,
                    navigateToWebView = navigateToWebView,
                    onTargetError = onTargetError,
                    showDialogState = showDialog
                )
            }
        )
    }
}
