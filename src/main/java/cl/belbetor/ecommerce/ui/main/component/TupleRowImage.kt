/*
 * Lays out a tuple section's items as equal-width banner cards in one row and reports the whole
 * list as viewed. The viewed flag is a MutableState owned by the caller, so it outlives this
 * composable's recompositions and can be shared. Clicks and displays are passed through to each
 * card together with its index.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossBannerCard
import cl.belbetor.ecommerce.ui.theme.BannerMinImageHeight
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The items of a tuple section side by side, reported viewed once per shared flag. */
@Composable
fun TupleRowImage(
    items: List<MenuItemPresentation>,
    hasViewed: MutableState<Boolean>,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    onClick: (String, String) -> Unit,
) {
    // Keyed on the flag, so the effect runs again when the flag flips; an empty list reports
    // nothing and leaves the flag false for a later, filled list.
    LaunchedEffect(hasViewed.value) {
        if (items.isNotEmpty() && !hasViewed.value) {
            onViewPromotion(items)
            hasViewed.value = true
        }
    }
    Row(Modifier.padding(horizontal = normal100), horizontalArrangement = Arrangement.spacedBy(small100)) {
        items.forEachIndexed { index, item ->
            GreenCrossBannerCard(
                modifier = Modifier.weight(1f).height(BannerMinImageHeight),
                model = item,
                index = index,
                onClick = onClick,
                onDisplay = onSelectPromotion
            )
        }
    }
}
