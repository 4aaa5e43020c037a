/*
 * Shows a centred placeholder on the coverage map when no sector is selected: a pin icon, a
 * headline asking for a selection and a smaller warning line, stacked in one column. The caller's
 * modifier sets size and placement, and the inner padding is fixed at normal100.
 */
package cl.belbetor.ecommerce.ui.coveragemap.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small50

@Composable
fun CoverageMapEmptySelected(modifier: Modifier) {
    // Vertical centring only shows when the caller's modifier makes the column taller than its
    // content.
    Column(
        modifier = modifier.padding(normal100),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the pin as decorative, so accessibility services skip it
        // and the text carries the meaning.
        Image(painter = painterResource(id = R.drawable.ic_pin_location), contentDescription = null)
        // Padding on an empty Spacer applies small100 to every side, so the gap is twice small100
        // tall.
        Spacer(modifier = Modifier.padding(small100))
        Text(
            text = stringResource(id = R.string.lbl_select_sector),
            color = otherColors().secondaryText,
            style = MaterialTheme.typography.h2,
            textAlign = TextAlign.Center
        )
        // Same technique, giving a gap of twice small50 between the headline and the warning.
        Spacer(modifier = Modifier.padding(small50))
        // Both texts use the secondaryText colour, so only the h2 and body1 styles set the two
        // levels apart.
        Text(
            text = stringResource(id = R.string.lbl_warning_select_sector),
            color = otherColors().secondaryText,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}
