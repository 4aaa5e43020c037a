/*
 * Registers the categories (on the Home tab's path), a refinement's product list, the product
 * detail and the wishlist. One CategoryAction and one navigateToDetail lambda are built when the
 * graph is built and shared by every destination. The product list and the detail also accept deep
 * links generated from their path patterns. Their arguments are read from the entry's bundle, with
 * empty fallbacks. Screens needing a login pass their own filled path, so the login comes back to
 * them.
 */
package cl.belbetor.ecommerce.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import cl.belbetor.ecommerce.ui.category.CategoriesScreen
import cl.belbetor.ecommerce.ui.category.CategoryProductScreen
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.detail.DetailProductScreen
import cl.belbetor.ecommerce.ui.route.actions.CategoryAction
import cl.belbetor.ecommerce.ui.route.deeplink.generateDeepLinks
import cl.belbetor.ecommerce.ui.wishlist.WishlistScreen

/**
 * The online shop (categories), the product list of a refinement, the product detail and the
 * wishlist.
 */
fun NavGraphBuilder.detailGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    val categoryAction = CategoryAction(navController)
    val navigateToDetail: (String) -> Unit = { navController.navigateToDetail(it, onRouteError) }
    composable(BottomAppBarRoute.Home.path) {
        CategoriesScreen(navigateToCategoryProduct = categoryAction.navigateToCategoryProduct)
    }
    composable(CategoryRoute.CategoryProduct.path, deepLinks = CategoryRoute.CategoryProduct.path.generateDeepLinks()) {
        // The bundle can be null, so each read below falls back.
        val arguments = it.arguments
        CategoryProductScreen(
            params = CategoryProductSearchParams(
                listOfNotNull(arguments?.getString(CategoryAction.REFINE)),
                arguments?.getString(CategoryAction.TITLE).orEmpty()
            ),
            navigateUp = navController::navigateUp,
            navigateToDetail = navigateToDetail
        )
    }
    composable(DetailProductRoute.Detail.path, deepLinks = DetailProductRoute.Detail.path.generateDeepLinks()) {
        // A missing id becomes "", so the screen receives an empty product id rather than failing
        // here.
        val productId = it.arguments?.getString("id").orEmpty()
        DetailProductScreen(
            productId = productId,
            navigateUp = navController::navigateUp,
            navigateToDetail = navigateToDetail,
            navigateToCategoryProduct = categoryAction.navigateToCategoryProduct,
            navigateToLogin = { navController.navigateToLoginRegister(DetailProductRoute.Detail.path.replace("{id}", productId)) },
            onUnavailable = { onRouteError(IllegalArgumentException("subscription")) }
        )
    }
    // Its login returns to the wishlist tab's path.
    composable(BottomAppBarRoute.Wishlist.path) {
        WishlistScreen(
            navigateToDetail = navigateToDetail,
            navigateToLogin = { navController.navigateToLoginRegister(BottomAppBarRoute.Wishlist.path) }
        )
    }
}
