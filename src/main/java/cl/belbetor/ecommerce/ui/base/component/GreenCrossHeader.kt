/*
 * Draws a section title as one Text in the theme's h6 style; spacing comes from the modifier.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The title of a home section. */
@Composable
fun GreenCrossHeader(title: String, modifier: Modifier = Modifier) {
    Text(text = title, modifier = modifier, style = MaterialTheme.typography.h6)
}
