/*
 * Registers the stock screen under two routes and the coverage map. Both stock routes share one
 * composable lambda. The plain store path passes no products. "store/{args}", which also accepts
 * deep links, splits its argument on COMMA into the product list. Coverage is reached from the
 * stock screen through navigateTo, so a failure there shows the shared dialog.
 */
package cl.belbetor.ecommerce.ui.route

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.checkstock.CheckStockScreen
import cl.belbetor.ecommerce.ui.coveragemap.CoverageMapScreen
import cl.belbetor.ecommerce.ui.route.deeplink.generateDeepLinks
import cl.belbetor.ecommerce.util.COMMA

/**
 * The stores (the bottom bar's Locations; "store/a,b", also as a link, for the stock of the
 * products a and b) and the coverage (choosing the sector).
 */
fun NavGraphBuilder.storeGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    val storeScreen: @Composable (List<String>) -> Unit = { products ->
        CheckStockScreen(
            products = products,
            navigateToLogin = { navController.navigateToLoginRegister(BottomAppBarRoute.Store.path) },
            navigateToCoverage = { navController.navigateTo(HomeRoute.Coverage.path, onRouteError) },
        )
    }
    // The tab entry shows stock with an empty product list.
    composable(BottomAppBarRoute.Store.path) { storeScreen(emptyList()) }
    composable(STORE_WITH_ARGS, deepLinks = STORE_WITH_ARGS.generateDeepLinks()) { entry ->
        storeScreen(entry.arguments?.getString(BottomAppBarRoute.STORE_ARGS).orEmpty().split(COMMA))
    }
    composable(HomeRoute.Coverage.path) { CoverageMapScreen(navigateUp = { navController.navigateUp() }) }
}

/**
 * The inner braces put STORE_ARGS's value inside the literal braces of the route pattern.
 */
private const val STORE_WITH_ARGS = "store/{${BottomAppBarRoute.STORE_ARGS}}"
