/*
 * Draws a flat notice card with an icon and body text. By default it uses a warning icon on a pale
 * yellow background, and the caller may replace both.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.ImageIconMedium
import cl.belbetor.ecommerce.ui.theme.ZeroDp
import cl.belbetor.ecommerce.ui.theme.small100

/** A notice with its icon on a coloured card. */
@Composable
fun GreenAlertCard(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_alert_warning,
    backgroundColor: Color = Color(0xFFFFF8E1),
) {
    // Zero elevation gives no shadow, so only the background colour sets the card apart.
    Card(modifier = modifier, backgroundColor = backgroundColor, elevation = ZeroDp) {
        // Centring the row vertically keeps the icon level with the middle of a multi-line text.
        Row(Modifier.padding(small100), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so screen readers read only the text.
            Image(painterResource(id = icon), contentDescription = null, modifier = Modifier.size(ImageIconMedium))
            Text(text = text, modifier = Modifier.padding(start = small100), style = MaterialTheme.typography.body2)
        }
    }
}
