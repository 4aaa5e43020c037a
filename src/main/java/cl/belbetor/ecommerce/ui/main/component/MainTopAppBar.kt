/*
 * Builds the home's top app bar. The navigation icon opens the menu. The title is a tappable row
 * with a pin icon and the address. The actions are search, cart and notifications, the last two
 * with count badges drawn by CountIcon. While the address is loading, a loading label replaces it.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import cl.belbetor.ecommerce.chile.R

/**
 * The home's top bar: menu, the address (a tap opens the location prompt), search, and the cart
 * and notifications with their counts.
 */
@Composable
fun MainTopAppBar(
    currentAddressId: String,
    address: String,
    loadingAddress: Boolean,
    onAddAddress: () -> Unit,
    onOpenMenu: () -> Unit,
    navigateToSearch: () -> Unit,
    navigateToCart: () -> Unit,
    navigateToNotification: () -> Unit,
    cartNumber: Int,
    notificationQuantity: Int,
    isVisibleTooltip: Boolean,
    onTooltipClick: () -> Unit,
) {
    TopAppBar(
        navigationIcon = {
            IconButton(onClick = onOpenMenu) { Icon(Icons.Filled.Menu, stringResource(R.string.lbl_menu)) }
        },
        title = {
            Row(Modifier.clickable(onClick = onAddAddress)) {
                // The pin's content description is the address id rather than a fixed label.
                Icon(painterResource(R.drawable.ic_pin_location), contentDescription = currentAddressId)
                // Kept to one line with an ellipsis, so a long address cannot push the action
                // icons off the bar.
                Text(
                    text = if (loadingAddress) stringResource(R.string.lbl_loading_address) else address,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        },
        actions = {
            IconButton(onClick = navigateToSearch) { Icon(Icons.Filled.Search, stringResource(R.string.lbl_search)) }
            CountIcon(Icons.Filled.ShoppingCart, stringResource(R.string.lbl_cart), cartNumber, navigateToCart)
            CountIcon(Icons.Filled.Notifications, stringResource(R.string.lbl_notifications), notificationQuantity, navigateToNotification)
        }
    )
}

/**
 * An icon button with an optional numeric badge. The opt-in marks the Material API used here as
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CountIcon(icon: ImageVector, description: String, count: Int, onClick: () -> Unit) {
    // The click works the same whether or not a badge is shown.
    IconButton(onClick = onClick) {
        // A badge appears only for a positive count: 0 or a negative count shows the bare icon,
        // and 3 shows "3".
        BadgedBox(badge = { if (count > 0) Badge { Text("$count") } }) {
            // The description is announced for the icon whatever the count is.
            Icon(icon, description)
        }
    }
}
