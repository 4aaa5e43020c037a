package cl.belbetor.ecommerce.ui.route

import androidx.compose.material.ExperimentalMaterialApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.cart.CartScreen

/** The cart and the pay. */
@OptIn(ExperimentalMaterialApi::class)
fun NavGraphBuilder.cartGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    composable(HomeRoute.Cart.path) {
        CartScreen(
            navigateUp = navController::navigateUp,
            navigateToPay = { navController.navigateTo(HomeRoute.Pay.path, onRouteError) },
            navigateToLoginRegister = navController::navigateToLoginRegister,
            navigateToDetail = { id, _ -> navController.navigateTo(DetailProductRoute.Detail.path.replace("{id}", id), onRouteError) }
        )
    }
}
