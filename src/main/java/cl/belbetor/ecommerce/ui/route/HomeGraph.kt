/*
 * Registers the main screen and the web view. The main screen receives the controller and error
 * handler to navigate by itself, and the web view reads its title and url arguments from the
 * entry's bundle.
 */
package cl.belbetor.ecommerce.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.main.MainScreen
import cl.belbetor.ecommerce.ui.web.WEB_VIEW_ROUTE
import cl.belbetor.ecommerce.ui.web.WebViewScreen
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams

/** The home (main route) and the web view of its links. */
fun NavGraphBuilder.homeGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    composable(BottomAppBarRoute.Main.path) {
        MainScreen(navController, onRouteError)
    }
    composable(WEB_VIEW_ROUTE) {
        val arguments = it.arguments
        WebViewScreen(
            params = WebViewParams(arguments?.getString("title").orEmpty(), arguments?.getString("url").orEmpty()),
            navigateUp = navController::navigateUp
        )
    }
}
