package cl.belbetor.ecommerce.ui.route

sealed class HomeRoute(path: String) : Route(path) {
    object Cart : HomeRoute("cart")
    object Pay : HomeRoute("pay")
    object Coverage : HomeRoute("coverage")
    object WebView : HomeRoute("webview")

    /** Not in the graph: navigating to them opens the "available soon" dialog. */
    object Search : HomeRoute("search")
    object Notifications : HomeRoute("notifications")
    object Drawer : HomeRoute("drawer")
}
