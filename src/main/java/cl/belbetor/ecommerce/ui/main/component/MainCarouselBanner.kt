/*
 * Shows the promotions in a horizontal pager, one GreenCrossBannerCard per page at banner height.
 * Both the pager state and the viewed flag come from the caller, so the single viewed report lasts
 * as long as the caller keeps that flag, even if this carousel leaves and re-enters composition.
 * Each card gets its page index; its click goes to onPromotionSelected and its display to
 * onSelectPromotion.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.base.component.GreenCrossBannerCard
import cl.belbetor.ecommerce.ui.theme.BannerImageHeight
import cl.belbetor.ecommerce.ui.theme.normal100
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

/**
 * The main banners as a carousel; the promotions are reported viewed once per shared flag, and a
 * banner's click passes its target and name to onPromotionSelected.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun MainCarouselBanner(
    modifier: Modifier = Modifier,
    promotionsList: List<MenuItemPresentation>,
    carouselBannerPageState: PagerState,
    hasViewedHomeMainBanner: MutableState<Boolean>,
    onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    onPromotionSelected: (String, String) -> Unit,
) {
    // Keyed on the flag, so the effect runs on entry and again whenever the flag changes.
    LaunchedEffect(hasViewedHomeMainBanner.value) {
        // An empty list sends no report and does not set the flag.
        if (promotionsList.isNotEmpty() && !hasViewedHomeMainBanner.value) {
            // Reports the whole list at once, not page by page.
            onViewPromotion(promotionsList)
            // Set after reporting. The change relaunches the effect, which then finds the flag
            // true and does nothing.
            hasViewedHomeMainBanner.value = true
        }
    }
    // The page count equals the list size, so promotionsList[page] is always in range.
    HorizontalPager(count = promotionsList.size, modifier = modifier, state = carouselBannerPageState) { page ->
        GreenCrossBannerCard(
            modifier = Modifier.fillMaxWidth().padding(horizontal = normal100).height(BannerImageHeight),
            model = promotionsList[page],
            index = page,
            onClick = onPromotionSelected,
            onDisplay = onSelectPromotion
        )
    }
}
