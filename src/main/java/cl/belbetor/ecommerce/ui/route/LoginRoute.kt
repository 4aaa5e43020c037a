package cl.belbetor.ecommerce.ui.route

sealed class LoginRoute(path: String) : Route(path) {
    object OnBoarding : LoginRoute("onboarding")
    object Maintenance : LoginRoute("maintenance")

    /** {path}: the route to return to after the login, empty for the main screen. */
    object Login : LoginRoute("login?path={path}")
    object SignUp : LoginRoute("signup")
    object RecoverPassword : LoginRoute("recover-password")
}
