package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * A banner of a menu item (its image is not loaded here: the card shows its name and description).
 * A click reports the promotion (onDisplay) and passes its target and name to onClick.
 */
@Composable
fun GreenCrossBannerCard(
    modifier: Modifier = Modifier,
    model: MenuItemPresentation,
    contentScale: ContentScale = ContentScale.Fit,
    index: Int = 0,
    onClick: (String, String) -> Unit,
    onDisplay: (MenuItemPresentation, Int) -> Unit,
) {
    Card(
        modifier = modifier.clickable {
            onDisplay(model, index)
            onClick(model.target, model.name)
        },
        backgroundColor = otherColors().secondaryButtons
    ) {
        Column(Modifier.padding(small100)) {
            Text(text = model.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.subtitle1)
            Text(text = model.description, style = MaterialTheme.typography.body2)
        }
    }
}
