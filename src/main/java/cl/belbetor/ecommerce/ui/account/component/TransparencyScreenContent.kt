package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cl.belbetor.ecommerce.ui.account.state.TransparencyMenuUiState
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/**
 * Transparency menu screen body. navigateTo takes a destination string and a handler for an
 * Exception. transparencyKey and transparencyKeyFunc may both be null.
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

    Box(Modifier.fillMaxSize()) {
    }
}
