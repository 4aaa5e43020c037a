/*
 * Draws the main carousel banner from the menu's items and turns a tapped promotion into a single
 * action. The pager state and the viewed flag pass through unchanged to MainCarouselBanner, along
 * with the promotion view and select callbacks. Only the tap handler is built here. It parses the
 * raw target into a BannerTarget, hands parsed kinds to onBannerClicked, and routes Other targets
 * to the turn map, a web view or generic navigation.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.account.entity.MenuItemPresentation
import cl.belbetor.ecommerce.ui.home.entities.FunctionalitiesEnum
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.web.entities.WebViewParams
import com.google.accompanist.pager.PagerState

internal class CarouselBannerItem(
    private val mainMenu: MainMenuPresentation,
    private val carouselBannerPageState: PagerState,
    private val hasViewedHomeMainBanner: MutableState<Boolean>,
    private val onViewPromotion: (List<MenuItemPresentation>) -> Unit,
    private val onSelectPromotion: (MenuItemPresentation, Int) -> Unit,
    private val onBannerClicked: (BannerTarget) -> Unit,
    private val navigateToTurnMap: () -> Unit,
    private val navigateToWebView: (WebViewParams) -> Unit,
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val onTargetError: (Exception) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The same hasViewedHomeMainBanner MutableState instance is handed down, so anything
        // MainCarouselBanner writes to it is seen by whoever created this item.
        MainCarouselBanner(
            modifier = Modifier.fillMaxWidth(),
            promotionsList = mainMenu.menuItems,
            carouselBannerPageState = carouselBannerPageState,
            hasViewedHomeMainBanner = hasViewedHomeMainBanner,
            onViewPromotion = onViewPromotion,
            onSelectPromotion = onSelectPromotion,
            // Remembered so the handler is rebuilt only when one of the navigation callbacks changes
            onPromotionSelected = remember(
                onBannerClicked,
                navigateToTurnMap,
                navigateToWebView,
                navigateTo,
                onTargetError
            ) {
                { rawTarget: String, name: String ->
                    val bannerTarget = BannerTarget.fromTargetId(rawTarget, name)
                    // Every target that is not Other goes straight to onBannerClicked; the checks
                    // in the else branch apply only to Other targets.
                    when (bannerTarget) {
                        !is BannerTarget.Other ->
                            onBannerClicked(bannerTarget)
                        else -> when {
                            // Turnomatic is tested before isLink, so a turnomatic id always opens
                            // the turn map even if it would also count as a link. Unlike
                            // BannerClickHandler, there is no running-service check and no guest
                            // check here.
                            FunctionalitiesEnum.isTurnomatic(bannerTarget.targetId) -> navigateToTurnMap()
                            // The banner name becomes the web view title and the target id becomes
                            // its address.
                            bannerTarget.isLink() -> navigateToWebView(WebViewParams(name, bannerTarget.targetId))
                            else -> navigateTo(bannerTarget.targetId, onTargetError)
                        }
                    }
                }
            }
        )
    }
}
