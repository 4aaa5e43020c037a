/*
 * Lays out a centred sheet body: a large icon, a title, a subtitle and a row of buttons. Continue
 * always shows, and cancel shows only when showLeftButton is true.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.theme.large150
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** A sheet with an icon, a title, a text, and its continue button (and cancel on the left). */
@Composable
fun GreenExtendedSheetContent(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    textConfirmation: String,
    showLeftButton: Boolean = false,
) {
    // Every child is centred horizontally, and the padding surrounds the whole sheet.
    Column(Modifier.fillMaxWidth().padding(normal100), horizontalAlignment = Alignment.CenterHorizontally) {
        // The image is decorative and has no content description.
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(large150))
        Text(text = title, style = MaterialTheme.typography.h6, modifier = Modifier.padding(top = small100))
        Text(text = subtitle, modifier = Modifier.padding(vertical = small100))
        // Both buttons have weight 1, so together they split the width equally, and continue alone
        // fills the row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(small100)) {
            if (showLeftButton) {
                // Cancel calls onDismiss and takes its text from resources, while continue's text
                // is passed in.
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                    Text(text = stringResource(id = R.string.cancel_label))
                }
            }
            // Nothing here closes the sheet on continue; that is left to onContinue.
            Button(onClick = onContinue, modifier = Modifier.weight(1f)) { Text(text = textConfirmation) }
        }
    }
}
