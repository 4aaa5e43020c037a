/*
 * Colour constants for the app. The named values are the raw palette. Theme.kt builds the Material
 * colours from them, and OtherColors gathers the extra colours a screen may need outside Material.
 */
package cl.belbetor.ecommerce.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val green = Color(0xFF00875A)
val greenDark = Color(0xFF006644)
val white = Color(0xFFFFFFFF)
val gray = Color(0xFF6B6B6B)
val grayLight = Color(0xFFE0E0E0)
val platinum = Color(0xFFE5E4E2)
val silver = Color(0xFF9E9E9E)
val red = Color(0xFFC62828)

/**
 * Colours outside Material's palette, read through otherColors().
 */
data class OtherColors(
    val secondaryText: Color = gray,
    val informativeText: Color = Color(0xFF1565C0),
    val secondaryButtons: Color = Color(0xFFE8F5E9),
    val dividers: Color = grayLight,
    val linkText: Color = greenDark,
    val gradientOption7Start: Color = Color(0xFFB2DFDB),
    val textBold: Color = Color(0xFF212121),
)

private val appOtherColors = OtherColors()

/**
 * Returns one shared OtherColors built with all defaults, so every caller gets the same instance.
 * It reads no composition state.
 */
@Composable
fun otherColors(): OtherColors = appOtherColors
