package cl.belbetor.ecommerce.ui.route

sealed class HomeRoute(path: String) : Route(path) {
    object Cart : HomeRoute("cart")
    object Pay : HomeRoute("pay")
    object Coverage : HomeRoute("coverage")
    object WebView : HomeRoute("webview")
}
