/*
 * Draws the flash sale as a green, full-width clickable card with its name, discount, description
 * and an end line. When no flash sale is given it draws nothing and takes no space. The card does
 * not count down on its own: it shows whatever text the caller's CountdownUiState holds and
 * changes only when a new state is passed.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.account.entity.FlashSalePresentation
import cl.belbetor.ecommerce.ui.main.state.CountdownUiState
import cl.belbetor.ecommerce.ui.theme.green
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.white

/** The flash sale with the time left; a click passes its target and name. */
@Composable
fun FlashSaleHeader(
    flashSale: FlashSalePresentation?,
    countdownState: CountdownUiState,
    onFlashSaleSelected: (String, String) -> Unit,
) {
    // With no flash sale there is no card and no padding.
    flashSale ?: return
    // The whole card is a single click target that passes the sale's target and name.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = normal100, vertical = small100)
            .clickable { onFlashSaleSelected(flashSale.target, flashSale.name) },
        backgroundColor = green,
        contentColor = white
    ) {
        // Lines are drawn in order: name, discount, description, then the time left.
        Column(Modifier.padding(small100)) {
            Text(text = flashSale.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h6)
            Text(text = flashSale.discount, style = MaterialTheme.typography.subtitle1)
            Text(text = flashSale.description, style = MaterialTheme.typography.body2)
            // lbl_flash_sale_ends is formatted with the countdown text as its only argument.
            Text(text = stringResource(R.string.lbl_flash_sale_ends, countdownState.text), fontWeight = FontWeight.Bold)
        }
    }
}
