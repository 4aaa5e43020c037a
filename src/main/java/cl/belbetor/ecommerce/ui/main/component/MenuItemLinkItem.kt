/*
 * Wraps one menu entry as a composable lambda that draws a GreenCrossLinkItem with the entry's SVG
 * icon and description. Clicking it calls navigateToLoginRegister with the Main bottom-bar route
 * path, whatever the entry holds.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossLinkItem
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.route.BottomAppBarRoute
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

internal class MenuItemLinkItem(
    private val menuItem: MenuItemPresentation,
    private val navigateToLoginRegister: (String) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        GreenCrossLinkItem(
            modifier = Modifier.padding(vertical = small100),
            menuItemPresentation = menuItem,
            iconContent = { ImageSvg(imageUrl = menuItem.image.orEmpty()) },
            gradientColor = otherColors().gradientOption7Start,
            description = menuItem.description,
            onClick = { navigateToLoginRegister(BottomAppBarRoute.Main.path) }
        )
    }
}
