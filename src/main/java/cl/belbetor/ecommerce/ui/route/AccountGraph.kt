/*
 * Registers the account tab's destination and wires AccountScreen's callbacks to the shared
 * navigation helpers. Generic routes go through navigateTo with the screen's own error handler,
 * web links through webViewRoute, and banners through navigateToBannerTarget.
 */
package cl.belbetor.ecommerce.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.account.AccountScreen
import cl.belbetor.ecommerce.ui.web.webViewRoute

/** The account (bottom bar); a logout leaves everything for the login. */
fun NavGraphBuilder.accountGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    composable(BottomAppBarRoute.Account.path) {
        AccountScreen(
            navigateTo = { route, onError -> navController.navigateTo(route, onError) },
            navigateToLoginRegister = navController::navigateToLoginRegister,
            navigateToWebView = { navController.navigateTo(it.webViewRoute(), onRouteError) },
            onRouteError = onRouteError,
            onBannerClicked = { navController.navigateToBannerTarget(it, onRouteError) },
            onLoggedOut = {
                navController.navigate(LoginRoute.Login.path.replace("{path}", "")) {
                    // Replacing {path} with "" yields "login?path=", so the login returns to the
                    // main screen. Popping up to the graph's id, inclusive, empties the back
                    // stack, so back from the login cannot reach the logged-in screens.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
        )
    }
}
