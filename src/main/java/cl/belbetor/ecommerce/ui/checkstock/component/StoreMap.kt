/*
 * Draws a gray full-width box with one row per store: a pin icon, then the address after the
 * PHARMACY prefix. With no markers only the empty padded box remains.
 */
package cl.belbetor.ecommerce.ui.checkstock.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.checkstock.entities.StorePresentation
import cl.belbetor.ecommerce.ui.theme.grayLight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.util.Constant.PHARMACY

/**
 * Stand-in for the map (no maps service here): lists the markers it is given, one per store.
 */
@Composable
fun StoreMap(markers: List<StorePresentation>, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first; width, background and padding are added after it.
    Column(modifier = modifier.fillMaxWidth().background(grayLight).padding(small100)) {
        markers.forEach { marker ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null content description marks the pin as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(id = R.drawable.ic_pin_location),
                    contentDescription = null,
                    modifier = Modifier.size(normal100)
                )
                // Caption style keeps each row small, and addresses appear in the given order.
                Text(text = "$PHARMACY ${marker.address}", style = MaterialTheme.typography.caption)
            }
        }
    }
}
