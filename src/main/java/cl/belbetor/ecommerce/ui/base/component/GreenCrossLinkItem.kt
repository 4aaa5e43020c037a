/*
 * Provides the link row for menu items and an image helper for URL icons. The row takes its icon
 * as a slot and shows the item's name in bold. Below the name it shows the description passed in,
 * not the item's own, and it ends with a chevron when endText is true.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.ImageIconMedium
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * A menu item as a link row: icon, name, an optional description and, with endText, a chevron at
 * the end; gradientColor, when given, colours the row.
 */
@Composable
fun GreenCrossLinkItem(
    modifier: Modifier = Modifier,
    menuItemPresentation: MenuItemPresentation,
    iconContent: @Composable () -> Unit,
    endText: Boolean = false,
    gradientColor: Color = Color.Transparent,
    description: String? = null,
    onClick: () -> Unit,
) {
    // Background comes before clickable, so the colour fills the whole row. Padding comes after
    // clickable, so the padded margin still responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(gradientColor)
            .clickable(onClick = onClick)
            .padding(horizontal = normal100, vertical = small100),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconContent()
        // Weight 1 lets the text take the space that is left, which pushes the chevron to the end
        // edge.
        Column(Modifier.weight(1f).padding(horizontal = small100)) {
            Text(text = menuItemPresentation.name, fontWeight = FontWeight.Bold)
            // With a null description, the name stands alone.
            description?.let { Text(text = it, style = MaterialTheme.typography.body2) }
        }
        if (endText) Icon(Icons.Outlined.ChevronRight, contentDescription = null)
    }
}

/** An icon given by URL (SVG art is not loaded here: a placeholder stands for it). */
@Composable
fun ImageSvg(imageUrl: String, modifier: Modifier = Modifier.size(ImageIconMedium)) {
    // Draws a fixed drawable; the URL only fills the content description.
    Image(painter = painterResource(id = R.drawable.ic_information), contentDescription = imageUrl, modifier = modifier)
}
