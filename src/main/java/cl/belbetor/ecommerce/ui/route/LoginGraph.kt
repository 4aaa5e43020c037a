package cl.belbetor.ecommerce.ui.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import cl.belbetor.ecommerce.ui.login.LoginScreen
import cl.belbetor.ecommerce.ui.recoverpassword.RecoverPasswordScreen
import cl.belbetor.ecommerce.ui.signup.SignUpScreen

/**
 * The login (which returns to its path, the main screen when empty), sign-up and password
 * recovery.
 */
fun NavGraphBuilder.loginGraph(navController: NavHostController, onRouteError: (Exception) -> Unit) {
    composable(
        LoginRoute.Login.path,
        arguments = listOf(navArgument(PATH) { type = NavType.StringType; defaultValue = "" }),
    ) { entry ->
        val path = entry.arguments?.getString(PATH).orEmpty()
        LoginScreen(
            onLoggedIn = { navController.navigateAfterLogin(path, onRouteError) },
            onSignUp = { navController.navigate(LoginRoute.SignUp.path) },
            onRecoverPassword = { navController.navigate(LoginRoute.RecoverPassword.path) },
        )
    }
    composable(LoginRoute.SignUp.path) {
        SignUpScreen(onSignedUp = { navController.navigateAfterLogin("", onRouteError) })
    }
    composable(LoginRoute.RecoverPassword.path) {
        RecoverPasswordScreen(onBackToLogin = { navController.popBackStack() })
    }
}

/**
 * Leaves the login (and what led to it when it was the start) for path, or the main screen. A path
 * the graph does not hold leaves it all the same, back or to the main screen, then goes to
 * onRouteError.
 */
fun NavHostController.navigateAfterLogin(path: String, onRouteError: (Exception) -> Unit) {
    navigateTo(path.ifEmpty { BottomAppBarRoute.Main.path }, {
        if (previousBackStackEntry == null) navigateAfterLogin("", onRouteError) else popBackStack()
        onRouteError(it)
    }) {
        popUpTo(LoginRoute.Login.path) { inclusive = true }
    }
}

private const val PATH = "path"
