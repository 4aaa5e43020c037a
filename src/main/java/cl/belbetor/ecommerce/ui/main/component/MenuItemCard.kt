/*
 * Renders a MenuItemPresentation as an elevated, rounded, tappable card. MenuItemCard builds the
 * card frame and hands the item, the navigation callback and the current Android Context to
 * MenuItemCardContent. The content row shows the item's drawable, its title and description
 * resolved from string resource ids, and a trailing chevron. A tap anywhere on the row sends the
 * item's route string to navigateToLoginRegister.
 */
package cl.belbetor.ecommerce.ui.main.component

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.expandedSmall100
import cl.belbetor.ecommerce.ui.theme.highElevation
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.normal250
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

@Composable
private fun MenuItemCard(
    menuItem: MenuItemPresentation,
    navigateToLoginRegister: (String) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = normal100)
            .padding(vertical = small100),
        shape = RoundedCornerShape(normal100),
        backgroundColor = otherColors().secondaryButtons,
        elevation = highElevation
    ) {
        // LocalContext.current can only be read during composition, so it is captured here and
        // passed down for the getString calls.
        MenuItemCardContent(menuItem, navigateToLoginRegister, LocalContext.current)
    }
}

@Composable
private fun MenuItemCardContent(
    menuItem: MenuItemPresentation,
    navigateToLoginRegister: (String) -> Unit,
    context: Context
) {
    // clickable is applied before padding, so the touch area covers the whole row, including its
    // padding.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            navigateToLoginRegister(menuItem.route)
        }
        .padding(horizontal = normal100, vertical = normal100),
        verticalAlignment = Alignment.CenterVertically) {

        // contentDescription is null, so accessibility services treat the image as decorative. Its
        // padding sits inside the fixed normal250 width and shrinks the space left for the
        // drawable.
        Image(
            painter = painterResource(id = menuItem.imageRes),
            contentDescription = null,
            modifier = Modifier
                .width(normal250)
                .padding(start = small100, end = normal100)
        )

        // Weights 3f and 1f split the width left after the fixed-width image, giving the text
        // column three quarters and the chevron one quarter.
        Column(modifier = Modifier.weight(3f)) {
            // title and description are string resource ids; getString throws
            // Resources.NotFoundException if an id does not exist.
            Text(
                text = context.getString(menuItem.title),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth(),
                color = otherColors().textBold
            )

            Text(
                text = context.getString(menuItem.description),
                style = MaterialTheme.typography.body1,
                color = otherColors().textBoldGray,
                fontSize = 12.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = expandedSmall100)
            )
        }

        // Screen readers announce the literal text ChevronRight for this icon, while the image
        // above is skipped.
        Icon(Icons.Outlined.ChevronRight, "ChevronRight", modifier = Modifier.weight(1f))
    }
}
