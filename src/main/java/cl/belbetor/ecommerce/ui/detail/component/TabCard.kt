/*
 * Lays out one tappable tab row; clickable comes before padding, so the padded area responds to
 * taps too.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import cl.belbetor.ecommerce.ui.theme.ImageIconMedium
import cl.belbetor.ecommerce.ui.theme.small150

/** A row of the detail's tabs: its title, and its icon at the end. */
@Composable
fun TabCard(text: String, suffixIcon: Painter, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = small150),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the icon leaves, keeping the icon at the end.
        Text(text = text, modifier = Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        // A null content description leaves the icon out of accessibility services; the text
        // labels the row.
        Icon(painter = suffixIcon, contentDescription = null, modifier = Modifier.size(ImageIconMedium))
    }
}
