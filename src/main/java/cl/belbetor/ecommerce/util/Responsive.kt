package cl.belbetor.ecommerce.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes relative to the screen's width. */
class Responsive(private val screenWidth: Dp) {
    /** base is a fraction of the width: 0.05f of a 400dp screen gives 20dp. */
    fun withR(base: Float): Dp = screenWidth * base
}

@Composable
fun rememberResponsive(): Responsive {
    val width = LocalConfiguration.current.screenWidthDp.dp
    return remember(width) { Responsive(width) }
}
