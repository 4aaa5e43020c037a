package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cl.belbetor.ecommerce.chile.R

/** A tinted icon given by URL (SVG art is not loaded here: a placeholder stands for it). */
@Composable
fun IconSvg(image: String, modifier: Modifier = Modifier, tint: Color) {
    Icon(painter = painterResource(id = R.drawable.ic_information), contentDescription = image, modifier = modifier, tint = tint)
}
