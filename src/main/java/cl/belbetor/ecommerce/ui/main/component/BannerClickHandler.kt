/*
 * Routes a banner tap to a screen from its raw target id and display name. The target's
 * functionality is checked first, so the my-orders and turn entries take their own paths. Other
 * targets are parsed into a BannerTarget and then go to a click callback, a web view or plain
 * navigation.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.MutableState
import cl.belbetor.ecommerce.ui.home.entities.FunctionalitiesEnum
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.route.DetailProductRoute
import cl.belbetor.ecommerce.ui.route.OrderRoute
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/**
 * Implements (String, String) -> Unit, so an instance can be passed directly wherever a callback
 * takes a raw target and a display name.
 */
internal class BannerClickHandler(
    private val isGuestUser: Boolean,
    private val navigateToLoginRegister: (String) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val serviceIsRunning: Boolean,
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val onTargetError: (Exception) -> Unit,
    private val showDialogState: MutableState<Boolean>
): (String, String) -> Unit {

    override fun invoke(rawTarget: String, name: String) {
        val functionality = FunctionalitiesEnum.from(rawTarget)
        // Ignores the exception and only sets the shared dialog flag to true. It is used only for
        // the two fixed functionalities; other targets report failures through onTargetError
        // instead.
        val showErrorDialog: (Exception) -> Unit = {
            showDialogState.value = true
        }

        when (functionality) {
            FunctionalitiesEnum.MY_ORDERS -> {
                // Guests never reach navigateTo here; they are sent to login or register with the
                // my-orders route path rather than the raw target.
                if (isGuestUser) navigateToLoginRegister(OrderRoute.MyOrder.path)
                else navigateTo(rawTarget, showErrorDialog)
            }
            FunctionalitiesEnum.TURNOMATIC -> {
                // If serviceIsRunning is true, the current-turn route is used; otherwise the
                // turn-map route is used.
                val route = if (serviceIsRunning) DetailProductRoute.CurrentTurn.path
                else DetailProductRoute.TurnMap.path
                navigateTo(route, showErrorDialog)
            }
            else -> {
                val bannerTarget = BannerTarget.fromTargetId(rawTarget, name)
                when {
                    // This is checked before isLink, so only Other targets can open a web view or
                    // fall through to navigateTo.
                    bannerTarget !is BannerTarget.Other -> onBannerClicked(bannerTarget)
                    bannerTarget.isLink() -> navigateToWebView(
                        WebViewParams(name, bannerTarget.targetId)
                    )
                    else -> navigateTo(bannerTarget.targetId, onTargetError)
                }
            }
        }
    }
}
