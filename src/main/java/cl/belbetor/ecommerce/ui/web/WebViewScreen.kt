/*
 * Opens a web page inside the app. webViewRoute turns a WebViewParams into the route that
 * WEB_VIEW_ROUTE declares. WebViewScreen shows the page under a top bar whose back arrow calls
 * navigateUp.
 */
package cl.belbetor.ecommerce.ui.web

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.route.HomeRoute
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/** The web view route with its page's title and URL as arguments. */
val WEB_VIEW_ROUTE = HomeRoute.WebView.path + "?title={title}&url={url}"

/**
 * Both values are percent-encoded so that ?, & and = inside the URL don't split the route's query.
 * For example, a?b=1&c=2 becomes a%3Fb%3D1%26c%3D2.
 */
fun WebViewParams.webViewRoute(): String =
    HomeRoute.WebView.path + "?title=" + Uri.encode(title) + "&url=" + Uri.encode(url)

/** A page of the web in a plain WebView under a bar with its title. */
@Composable
fun WebViewScreen(params: WebViewParams, navigateUp: () -> Unit) {
    Column {
        TopAppBar(
            title = { Text(params.title) },
            navigationIcon = {
                IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.lbl_back)) }
            }
        )
        // The factory runs once, when the view enters composition, so the page loads then. There
        // is no update block, so later changes to params are not loaded.
        AndroidView(factory = { context ->
            WebView(context).apply {
                // Setting a WebViewClient keeps followed links inside this WebView instead of
                // handing them to another app.
                webViewClient = WebViewClient()
                loadUrl(params.url)
            }
        })
    }
}
