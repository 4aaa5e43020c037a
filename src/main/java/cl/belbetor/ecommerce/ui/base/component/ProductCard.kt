/*
 * Draws a product card for lists and carousels, with its basket control. maxPurchase caps a
 * purchase and toPrice formats a price. ProductCard reads how many units of the product are in the
 * basket from BasketUiState and hands that count, with the cap, to AddToCartButton. The button
 * calls back with CartParams for a first add, or with a delta of -1 or +1 for a change.
 */
package cl.belbetor.ecommerce.ui.base.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.product.entities.ProductSummary
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.currentQuantity
import cl.belbetor.ecommerce.ui.theme.HorizontalCardWidth
import cl.belbetor.ecommerce.ui.theme.VERTICAL_PRODUCT_NAME_MAX_LINE
import cl.belbetor.ecommerce.ui.theme.VerticalImageHeight
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.util.MAX_UNIT_BY_PRODUCT
import java.util.Locale

/** Purchases of one product are capped at 15 units, or at the stock when it is lower. */
fun maxPurchase(stock: Int): Int = minOf(stock, MAX_UNIT_BY_PRODUCT)

/** A price as Chilean pesos: 1990.0 gives "$1.990". */
fun Double.toPrice(): String = String.format(Locale("es", "CL"), "$%,.0f", this)

/**
 * A product of a list or carousel: image, brand, name, price and its basket button.
 */
@Composable
fun ProductCard(
    product: ProductSummary,
    basketUiState: BasketUiState,
    isCoverageDisabled: Boolean,
    onClick: () -> Unit,
    onClickAdd: (CartParams) -> Unit,
    onUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    modifier: Modifier = Modifier.width(HorizontalCardWidth),
    action: @Composable () -> Unit = {},
) {
    // Padding comes before clickable, so the margin around the card does not respond to taps.
    Card(modifier = modifier.padding(small100).clickable(onClick = onClick)) {
        Column(Modifier.padding(small100)) {
            // Draws a fixed drawable; product.image only fills the content description.
            Image(
                painter = painterResource(id = R.drawable.img_product_placeholder),
                contentDescription = product.image,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(VerticalImageHeight)
            )
            Text(text = product.brand.orEmpty(), color = gray, style = MaterialTheme.typography.caption)
            Text(text = product.name.orEmpty(), maxLines = VERTICAL_PRODUCT_NAME_MAX_LINE, style = MaterialTheme.typography.body2)
            (product.prices.discountPrice ?: product.prices.normalPrice)?.let {
                // Shows the discount price when there is one, otherwise the normal price; with
                // neither, no price line is drawn.
                Text(text = it.toPrice(), style = MaterialTheme.typography.subtitle1)
            }
            // A slot for the caller's content between the price and the basket control; it is
            // empty by default.
            action()
            // A null stock counts as 0, so maxPurchase gives 0 and adding stays disabled; a stock
            // above the cap gives the cap.
            AddToCartButton(
                quantity = currentQuantity(basketUiState, product.id),
                maxQuantity = maxPurchase(product.stock ?: 0),
                enabled = !isCoverageDisabled,
                onAdd = { onClickAdd(CartParams(product.id)) },
                onChange = { onUpdateQuantity(CartParams(product.id) to it) }
            )
        }
    }
}

/**
 * "Add" while the basket holds none of the product, then - quantity +; + stops at maxQuantity.
 */
@Composable
fun AddToCartButton(
    quantity: Int,
    maxQuantity: Int,
    enabled: Boolean,
    onAdd: () -> Unit,
    onChange: (Int) -> Unit,
    modifier: Modifier = Modifier.fillMaxWidth(),
) {
    // A quantity of zero shows the add button; any other quantity shows the stepper.
    if (quantity == 0) {
        // The add button needs a positive cap: a stock of 3 allows it, while a stock of 0 keeps it
        // disabled.
        Button(onClick = onAdd, enabled = enabled && maxQuantity > 0, modifier = modifier) {
            Text(text = stringResource(id = R.string.lbl_add_to_cart))
        }
    } else {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Minus has no lower bound here: at quantity 1 it still sends -1, and what happens to
            // the item is up to the caller.
            OutlinedButton(onClick = { onChange(-1) }, enabled = enabled) { Text("-") }
            // The quantity text fills the width between the two buttons.
            Text(text = "$quantity", modifier = Modifier.weight(1f).padding(small100))
            // Plus disables at the cap: with maxQuantity 3 and quantity 3 it is disabled, so this
            // button never raises the quantity past the cap.
            OutlinedButton(onClick = { onChange(1) }, enabled = enabled && quantity < maxQuantity) { Text("+") }
        }
    }
}
