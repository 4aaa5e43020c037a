package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.chile.R

/** The notice that no store covers the chosen sector (or none is chosen), so products can't be bought. */
@Composable
fun WithoutCoverageCard(modifier: Modifier = Modifier, text: String) {
    GreenAlertCard(text = text, modifier = modifier, icon = R.drawable.ic_farm_place)
}
