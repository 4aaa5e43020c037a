/*
 * Classifies a route path string by exact match against fixed sets of bottom-bar paths.
 */
package cl.belbetor.ecommerce.ui.route

fun String.isBottomAppBarRoute(): Boolean = listOf(
    BottomAppBarRoute.Store.path,
    BottomAppBarRoute.Home.path,
).contains(this)

/**
 * Unlike the check above, this one leaves out Home and adds Wishlist, Account and Main; Store is
 * in both, and Recipe is in neither.
 */
fun String.isBottomAppRouteDynamic(): Boolean = listOf(
    BottomAppBarRoute.Wishlist.path,
    BottomAppBarRoute.Account.path,
    BottomAppBarRoute.Main.path,
    BottomAppBarRoute.Store.path,
).contains(this)

fun String.isHome() = this == BottomAppBarRoute.Home.path
fun String.isMain() = this == BottomAppBarRoute.Main.path
