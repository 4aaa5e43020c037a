/*
 * Defines the fixed set of bottom navigation entries, each bundling an icon drawable, a label
 * string resource, the route it opens and an analytics name. Because the class is sealed, the set
 * is closed, so exhaustive when expressions over BottomBarItem need no else branch.
 */
package cl.belbetor.ecommerce.ui.base.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute

sealed class BottomBarItem(@DrawableRes val icon: Int, @StringRes val label: Int, val route: BottomAppBarRoute, val analytics: String) {
    object Home : BottomBarItem(R.drawable.ic_nav_home, R.string.home_bottom_bar_label, BottomAppBarRoute.Main, "Home")
    object Account : BottomBarItem(R.drawable.ic_nav_account, R.string.account_bottom_bar_label, BottomAppBarRoute.Account, "Cuenta")
    object Prescription : BottomBarItem(R.drawable.ic_nav_prescription, R.string.recipe_bottom_bar_label, BottomAppBarRoute.Recipe, "Recetas")
    object Locations : BottomBarItem(R.drawable.ic_nav_locations, R.string.store_bottom_bar_label, BottomAppBarRoute.Store, "Drogerías")
    /**
     * Discounts opens BottomAppBarRoute.Home with the buy label, while the Home entry opens
     * BottomAppBarRoute.Main.
     */
    object Discounts : BottomBarItem(R.drawable.ic_nav_discounts, R.string.buy, BottomAppBarRoute.Home, "Ofertas")
    object Wishlist : BottomBarItem(R.drawable.ic_nav_wishlist, R.string.wishlist_bottom_bar_label, BottomAppBarRoute.Wishlist, "Wishlist")
}
