/*
 * Draws the recommendations section title as a lazy-list item, padded horizontally.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cl.belbetor.ecommerce.ui.base.component.GreenCrossHeader
import cl.belbetor.ecommerce.ui.main.entities.MainMenuPresentation
import cl.belbetor.ecommerce.ui.theme.normal100

internal class RecommendationsHeaderItem(
    private val mainMenu: MainMenuPresentation,
) : LazyItemContent {
    @Composable
    override fun LazyItemScope.invoke() {
        GreenCrossHeader(
            (mainMenu as MainMenuPresentation.Recommendations).recommendationTitle,
            modifier = Modifier.padding(horizontal = normal100)
        )
    }
}
