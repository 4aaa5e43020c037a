/*
 * Lays out a section's menu items as a horizontally scrolling lazy row of fixed-width cards, each
 * with an optional SVG image above its centred name. A tap first reports the item's name through
 * onSelect, then hands the target and name to onClick for routing.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.ImageSvg
import cl.belbetor.ecommerce.ui.theme.FunctionalityHomeCardWidth
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The functionality cards of a section in a row; a click reports the content and routes the target. */
@Composable
fun FeedHorizontalCard(
    items: List<MenuItemPresentation>,
    imagesEnabled: Boolean,
    onSelect: (String) -> Unit,
    onClick: (String, String) -> Unit,
) {
    // Padding goes only at the row's two ends; cards are spaced by their own end padding.
    LazyRow(contentPadding = PaddingValues(horizontal = normal100)) {
        // One card per item, in list order.
        items(items) { item ->
            Card(
                modifier = Modifier
                    .width(FunctionalityHomeCardWidth)
                    .padding(end = small100)
                    .clickable {
                        // Runs before onClick, so the selection is reported before any navigation
                        // that onClick starts.
                        onSelect(item.name)
                        onClick(item.target, item.name)
                    }
            ) {
                Column(Modifier.padding(small100), horizontalAlignment = Alignment.CenterHorizontally) {
                    // With images off, only the name is shown. A null image URL becomes an empty
                    // string.
                    if (imagesEnabled) ImageSvg(imageUrl = item.image.orEmpty())
                    // Centred so that names wrapping over several lines stay aligned under the
                    // image.
                    Text(text = item.name, textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}
