/*
 * Builds the bottom navigation bar from a fixed tab list; the caller passes the current route and
 * handles each click.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.ui.base.entities.BottomBarItem
import cl.belbetor.ecommerce.ui.theme.ImageIconMedium
import cl.belbetor.ecommerce.ui.theme.TextMini
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.white

/**
 * This order is the left-to-right order of the six tabs.
 */
val bottomBarItems = listOf(
    BottomBarItem.Home,
    BottomBarItem.Discounts,
    BottomBarItem.Prescription,
    BottomBarItem.Locations,
    BottomBarItem.Wishlist,
    BottomBarItem.Account,
)

/**
 * A tab is selected only when its route path equals currentRoute exactly, so a route with extra
 * segments or arguments selects no tab.
 */
@Composable
fun BottomBar(currentRoute: String, onItemClick: (BottomBarItem) -> Unit) {
    BottomNavigation(backgroundColor = white) {
        // Icons carry no content description, so each tab is announced by its label, which is kept
        // to one line in the mini text size.
        bottomBarItems.forEach { item ->
            BottomNavigationItem(
                selected = currentRoute == item.route.path,
                onClick = { onItemClick(item) },
                icon = { Icon(painter = painterResource(id = item.icon), contentDescription = null, modifier = Modifier.size(ImageIconMedium)) },
                label = { Text(text = stringResource(id = item.label), maxLines = 1, fontSize = TextMini) },
                selectedContentColor = MaterialTheme.colors.primary,
                unselectedContentColor = gray,
            )
        }
    }
}
