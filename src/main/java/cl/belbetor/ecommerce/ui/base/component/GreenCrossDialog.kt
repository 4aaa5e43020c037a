/*
 * An alert dialog with an apology title and an accept button by default, plus an optional second
 * button.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R

/**
 * secondaryAction is also the dismiss handler, so a tap outside runs it even when secondaryText is
 * null and no second button shows.
 */
@Composable
fun GreenCrossDialog(
    message: String,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    title: String = stringResource(id = R.string.label_sorry),
    primaryText: String = stringResource(id = R.string.accept_label),
    secondaryText: String? = null,
) {
    AlertDialog(
        onDismissRequest = secondaryAction,
        title = { Text(text = title) },
        text = { Text(text = message) },
        confirmButton = { TextButton(onClick = primaryAction) { Text(text = primaryText) } },
        dismissButton = secondaryText?.let { { TextButton(onClick = secondaryAction) { Text(text = it) } } },
    )
}
