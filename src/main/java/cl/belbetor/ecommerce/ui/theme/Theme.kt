/*
 * Wraps content in MaterialTheme with the app's light palette, built from the colour constants.
 */
package cl.belbetor.ecommerce.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Any colour not named here keeps the lightColors default.
 */
private val AppColors = lightColors(
    primary = green,
    primaryVariant = greenDark,
    secondary = green,
    error = red,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = AppColors, content = content)
}
