package cl.belbetor.ecommerce.ui.route

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.route.actions.CategoryAction

/**
 * Navigates to a route of the graph; a route the graph does not hold goes to onError instead.
 */
fun NavHostController.navigateTo(
    route: String,
    onError: (Exception) -> Unit,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    try {
        navigate(route, builder)
    } catch (e: IllegalArgumentException) {
        onError(e)
    }
}

/** Opens a product's detail. */
fun NavHostController.navigateToDetail(productId: String, onError: (Exception) -> Unit) =
    navigateTo(DetailProductRoute.Detail.path.replace("{id}", productId), onError)

/** Opens a target: a product's detail, a category's product list (titled), else the route. */
fun NavHostController.navigateToBannerTarget(target: BannerTarget, onError: (Exception) -> Unit) = when (target) {
    is BannerTarget.Product -> navigateToDetail(target.productId, onError)
    is BannerTarget.Category ->
        CategoryAction(this).navigateToCategoryProduct(CategoryProductSearchParams(listOf(target.refine), target.title))
    is BannerTarget.Other -> navigateTo(target.targetId, onError)
}

/**
 * Opens the login, which comes back to path (a route of the graph) once the user has logged in.
 */
fun NavHostController.navigateToLoginRegister(path: String) {
    navigate(LoginRoute.Login.path.replace("{path}", path))
}
