/*
 * Registers the cart and the payment destinations. The cart can go to pay, to the login with a
 * return path, or to a product's detail. The pay screen goes back up or returns home.
 */
package cl.belbetor.ecommerce.ui.route

import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.NavGraph.Companion.findStartDestination
import cl.belbetor.ecommerce.ui.cart.CartScreen
import cl.belbetor.ecommerce.ui.pay.PayScreen

/** The cart and the pay. */
@OptIn(ExperimentalMaterialApi::class)
fun NavGraphBuilder.cartGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    composable(HomeRoute.Cart.path) {
        CartScreen(
            navigateUp = navController::navigateUp,
            navigateToPay = { navController.navigateTo(HomeRoute.Pay.path, onRouteError) },
            navigateToLoginRegister = navController::navigateToLoginRegister,
            navigateToDetail = { id, _ -> navController.navigateToDetail(id, onRouteError) }
        )
    }
    composable(HomeRoute.Pay.path) {
        PayScreen(
            navigateUp = navController::navigateUp,
            navigateToHome = {
                navController.navigateTo(BottomAppBarRoute.Main.path, onRouteError) {
                    // Pops everything above the start destination, cart and pay included, before
                    // showing home, so back from home does not reopen the payment.
                    popUpTo(navController.graph.findStartDestination().id)
                }
            }
        )
    }
}
