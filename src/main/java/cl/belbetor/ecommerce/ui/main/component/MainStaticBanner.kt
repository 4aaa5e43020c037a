/*
 * Draws a single full-width promotional banner from an optional menu item and reports its view
 * once. A MutableState flag supplied by the caller records that the view was reported, and nothing
 * is drawn when the item is null.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossBannerCard
import cl.belbetor.ecommerce.ui.theme.bannerMainImageHeight
import cl.belbetor.ecommerce.util.FRACTION_5
import cl.belbetor.ecommerce.util.rememberResponsive
import com.google.accompanist.pager.ExperimentalPagerApi

@ExperimentalPagerApi
@Composable
fun MainStaticBanner(
    presentation: MenuItemPresentation?,
    hasViewedState: MutableState<Boolean>,
    onViewPromotions: (promotions: List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (promotion: MenuItemPresentation, index: Int) -> Unit,
    onClick: (target: String, name: String) -> Unit,
) {
    // The effect is keyed on the flag's value. Setting the flag to true below restarts the effect,
    // which then finds the flag true and reports nothing. The view is therefore sent once for as
    // long as the caller keeps the same MutableState.
    LaunchedEffect(key1 = hasViewedState.value) {
        if (presentation != null && !hasViewedState.value) {
            onViewPromotions(listOf(presentation))
            hasViewedState.value = true
        }
    }
    val responsive = rememberResponsive()
    if (presentation != null) {
        // The card's onDisplay callback is wired to onSelectPromotion. The height is fixed by
        // bannerMainImageHeight, and FillBounds stretches the image to fill that box.
        GreenCrossBannerCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(PaddingValues(horizontal = responsive.withR(base = FRACTION_5)))
                .height(bannerMainImageHeight),
            model = presentation,
            contentScale = ContentScale.FillBounds,
            onClick = onClick,
            onDisplay = onSelectPromotion,
        )
    }
}
