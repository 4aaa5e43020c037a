/*
 * Shows a card telling the user there is no coverage. Guests get different message text from
 * signed-in users, chosen from the isGuestUser flag.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.WithoutCoverageCard
import cl.belbetor.ecommerce.ui.theme.normal100

internal class WithoutCoverageItem(
    private val isGuestUser: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both paddings use normal100. Horizontal padding is applied first and top padding second,
        // so the card gets side and top spacing but none at the bottom.
        WithoutCoverageCard(
            modifier = Modifier
                .padding(horizontal = normal100)
                .padding(top = normal100),
            text = stringResource(
                id = if (isGuestUser) R.string.til_without_coverage_guest
                else R.string.til_without_coverage
            )
        )
    }
}
