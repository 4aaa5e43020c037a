/*
 * Shows a titled list of transparency links and decides what each tap does, logging every tap
 * before routing it. Routing goes through the lambdas the caller passes in, and the first branch
 * that matches wins. One local flag ties the pieces together: the failure callback passed to
 * navigateTo sets it, which shows a "coming soon" dialog, and either dialog button clears it
 * again.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.state.TransparencyMenuUiState
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.base.component.GreenCrossLinkItem
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import cl.belbetor.ecommerce.util.TRANSPARENCY

/**
 * navigateTo takes a route and a callback that receives an Exception; here the callback ignores
 * the exception and only raises the unavailable flag.
 */
@Composable
fun TransparencyScreenContent(
    isRegisteredUser: Boolean,
    transparencyMenuUiState: TransparencyMenuUiState,
    navigateTo: (String, ((Exception) -> Unit)) -> Unit,
    navigateToLoginRegister: (String) -> Unit,
    navigateToWebView: (WebViewParams) -> Unit,
    transparencyKey: String?,
    transparencyKeyFunc: (() -> Unit)?,
    analyticsViewModelDelegate: AnalyticsViewModelDelegate
) {
    // remember keeps the flag across recompositions but not when this composable leaves the
    // composition.
    var showUnavailable by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize()) {
        Column {
            Text(
                transparencyMenuUiState.title,
                Modifier.padding(horizontal = normal100),
                style = MaterialTheme.typography.h6,
            )
            // A guest goes to login, which comes back to the account; the item whose target is
            // transparencyKey runs transparencyKeyFunc; a link opens in the web view.
            transparencyMenuUiState.items.forEach { item ->
                GreenCrossLinkItem(
                    menuItemPresentation = item,
                    iconContent = { ImageSvg(imageUrl = item.image.orEmpty()) },
                    endText = true,
                    description = item.description,
                ) {
                    // The event is sent before the registration check, so taps by guests are
                    // logged too, with the item name as the only parameter.
                    analyticsViewModelDelegate.logEvent(TRANSPARENCY, mapOf("item" to item.name))
                    // Branch order matters here. A guest tapping an "http" link, for example, is
                    // sent to login and never reaches the web view.
                    when {
                        !isRegisteredUser -> navigateToLoginRegister(BottomAppBarRoute.Account.path)
                        // If transparencyKeyFunc is null, a tap on the matching item only logs the
                        // event and does nothing else.
                        transparencyKey != null && item.target == transparencyKey -> transparencyKeyFunc?.invoke()
                        // The prefix test matches "https" targets as well, and the item's name and
                        // target are passed to the web view together.
                        item.target.startsWith("http") -> navigateToWebView(WebViewParams(item.name, item.target))
                        else -> navigateTo(item.target) { showUnavailable = true }
                    }
                }
            }
        }
    }
    // This is composed outside the Box and reads the same flag. Both actions only hide the dialog
    // again.
    if (showUnavailable) {
        GreenCrossDialog(
            message = stringResource(R.string.functionality_available_soon),
            primaryAction = { showUnavailable = false },
            secondaryAction = { showUnavailable = false },
        )
    }
}
