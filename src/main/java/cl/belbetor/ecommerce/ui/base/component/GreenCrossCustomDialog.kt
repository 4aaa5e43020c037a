/*
 * Shows a two-button alert dialog built from the given texts.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/** A question with its confirmation and its cancel. */
@Composable
fun GreenCrossCustomDialog(
    title: String,
    subtitle: String,
    textConfirmation: String,
    textCancel: String,
    onDismiss: () -> Unit,
    onConfirmation: () -> Unit,
) {
    // Cancel, a tap outside and back all call onDismiss; only the confirm button calls
    // onConfirmation. Neither button hides the dialog here.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = { Text(text = subtitle) },
        confirmButton = { TextButton(onClick = onConfirmation) { Text(text = textConfirmation) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = textCancel) } },
    )
}
