/*
 * Bottom-bar destinations as singleton routes, each holding its path string.
 */
package cl.belbetor.ecommerce.ui.route

sealed class BottomAppBarRoute(path: String) : Route(path) {

    object Main : BottomAppBarRoute("main")

    object Account : BottomAppBarRoute("account")

    object Wishlist : BottomAppBarRoute("wishlist")

    object Recipe : BottomAppBarRoute("recipe")

    object Store : BottomAppBarRoute("store")

    /**
     * Home's path is "online-shop", and the route checks elsewhere match on that string.
     */
    object Home : BottomAppBarRoute("online-shop")

    companion object {
        const val STORE_ARGS = "storeArgs"
    }
}
