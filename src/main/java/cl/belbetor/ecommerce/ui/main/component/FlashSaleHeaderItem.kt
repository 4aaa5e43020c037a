/*
 * Shows the flash sale header with its countdown and turns a tap into a BannerTarget. The target
 * is passed to onFlashBannerClicked together with the current flash sale.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.home.util.BannerTarget
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.main.state.MainMenuUiState

internal class FlashSaleHeaderItem(
    private val menuUiState: MainMenuUiState,
    private val countdownUiState: CountdownUiState,
    private val onFlashBannerClicked: (BannerTarget, FlashSalePresentation) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The click lambda reads menuUiState.flashSale again when the tap happens, and !! requires
        // it to be non-null then; if it is null, the assertion throws NullPointerException.
        FlashSaleHeader(
            flashSale = menuUiState.flashSale,
            countdownState = countdownUiState,
            onFlashSaleSelected = { target, name ->
                val bannerTarget = BannerTarget.fromTargetId(target, name)
                onFlashBannerClicked(bannerTarget, menuUiState.flashSale!!)
            }
        )
    }
}
