/*
 * Delegates the carousel banner slot to ShimmerMainScreenContent, passing the caller's PagerState
 * through unchanged.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.Composable

import cl.belbetor.ecommerce.ui.main.shimmerComponent.ShimmerMainScreenContent

import com.google.accompanist.pager.PagerState

@Composable
internal fun CarouselBannerShimmerItem(state: PagerState) {
    ShimmerMainScreenContent(
        state = state,
    )
}
