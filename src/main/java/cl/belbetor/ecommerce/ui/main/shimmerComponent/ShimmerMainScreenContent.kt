/*
 * Draws a static grey skeleton of the home while it loads: one box at the main banner's height,
 * then two boxes at the smaller banner height, all full width inside the screen padding.
 */
package cl.belbetor.ecommerce.ui.main.shimmerComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.theme.BannerImageHeight
import cl.belbetor.ecommerce.ui.theme.BannerMinImageHeight
import cl.belbetor.ecommerce.ui.theme.grayLight
import cl.belbetor.ecommerce.ui.theme.normal100
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** Grey placeholders of the banner carousel and the sections while the home loads. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ShimmerMainScreenContent(state: PagerState) {
    Column(Modifier.padding(normal100)) {
        Box(Modifier.fillMaxWidth().height(BannerImageHeight).background(grayLight))
        // Two section placeholders, each separated from the box above by its top padding.
        repeat(2) {
            Box(Modifier.padding(top = normal100).fillMaxWidth().height(BannerMinImageHeight).background(grayLight))
        }
    }
}
