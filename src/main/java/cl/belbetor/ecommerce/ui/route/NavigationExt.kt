package cl.belbetor.ecommerce.ui.route

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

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

/**
 * Opens the login, which comes back to path (a route of the graph) once the user has logged in.
 */
fun NavHostController.navigateToLoginRegister(path: String) {
    navigate(LoginRoute.Login.path.replace("{path}", path))
}
