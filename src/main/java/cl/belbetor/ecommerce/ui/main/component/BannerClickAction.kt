/*
 * Turns a banner click, given as a raw target string and a display name, into one call to
 * bannerClickHandler with the screen's navigation callbacks.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.MutableState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

internal class BannerClickAction(
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val showDialog: MutableState<Boolean>
): (String, String) -> Unit {
    override fun invoke(rawTarget: String, name: String) {
        // A new NavigateToRawTarget is built on each click, so the handler gets a no-argument
        // action bound to this rawTarget and to the shared dialog flag.
        bannerClickHandler(
            rawTarget = rawTarget,
            name = name,
            onBannerClicked = onBannerClicked,
            navigateToTurnMap = navigateToTurnMap,
            navigateToWebView = navigateToWebView,
            navigateTo = NavigateToRawTarget(
                navigateTo = navigateTo,
                rawTarget = rawTarget,
                showDialog = showDialog
            )
        )
    }
}
