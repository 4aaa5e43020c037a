/*
 * Turns a click on a target string and display name into one call to bannerClickHandler, passing
 * the screen's navigation callbacks through unchanged.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.MutableState
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

internal class TargetClickAction(
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val showDialog: MutableState<Boolean>
): (String, String) -> Unit {
    override fun invoke(target: String, name: String) {
        // Each click wraps navigateTo in a new NavigateToTarget that holds this target, so a
        // navigation failure reported to ShowDialogOnTargetError sets the shared showDialog flag.
        bannerClickHandler(
            rawTarget = target,
            name = name,
            onBannerClicked = onBannerClicked,
            navigateToTurnMap = navigateToTurnMap,
            navigateToWebView = navigateToWebView,
            navigateTo = NavigateToTarget(
                navigateTo = navigateTo,
                target = target,
                showDialog = showDialog
            )
        )
    }
}
