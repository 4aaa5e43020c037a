/*
 * Renders the account menu entries inside one elevated, rounded card, drawing one link row per
 * entry. Each row passes its own entry back through the caller's onClick, so the caller decides
 * what a tap does. The composable keeps no state and redraws entirely from menuList.
 */
package cl.belbetor.ecommerce.ui.account.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossLinkItem
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.theme.ZeroDp
import cl.belbetor.ecommerce.ui.theme.highElevation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small50

/**
 * Output depends only on the two parameters, and a tap reports the exact MenuItemPresentation of
 * the row that was touched.
 */
@Composable
fun CustomerOffersContent(
    menuList: List<MenuItemPresentation>,
    onClick: (MenuItemPresentation) -> Unit
) {
    // The top padding is zero while start, end and bottom use normal100, so the card sits flush
    // against whatever is placed above it.
    Card(
        modifier = Modifier
            .padding(
                start = normal100,
                end = normal100,
                bottom = normal100,
                top = ZeroDp
            ),
        shape = RoundedCornerShape(normal100),
        elevation = highElevation
    ) {
        // Column padding adds space above the first row and below the last; each row then adds its
        // own small50 vertical padding.
        Column(modifier = Modifier.padding(vertical = small100), verticalArrangement = Arrangement.Top) {
            // Rows appear in list order, and an empty list still draws the card with only its
            // vertical padding. A null image reaches ImageSvg as an empty string instead of null.
            menuList.forEach { menuItem ->
                GreenCrossLinkItem(
                    Modifier.padding(vertical = small50),
                    menuItemPresentation = menuItem,
                    iconContent = {
                        ImageSvg(imageUrl = menuItem.image ?: "")
                    },
                    endText = true,
                    onClick = {
                        onClick(menuItem)
                    }
                )
            }
        }
    }
}
