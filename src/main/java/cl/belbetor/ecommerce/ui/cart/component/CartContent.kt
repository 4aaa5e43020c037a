/*
 * Draws the cart screen from the basket and inventory states and passes every user action up
 * through callbacks. The top bar has a back arrow and, when there are products, a clear-all
 * button. The bottom bar shows the subtotal, the discounts, the total and checkout. The body lists
 * one CartProductRow per product, keyed by product id. A non-null triggerActionStatus disables the
 * buttons; quantity controls also need a valid inventory, and checkout also needs products.
 */
package cl.belbetor.ecommerce.ui.cart.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.AddToCartButton
import cl.belbetor.ecommerce.ui.base.component.maxPurchase
import cl.belbetor.ecommerce.ui.base.component.toPrice
import cl.belbetor.ecommerce.ui.base.entities.BasketProductPresentation
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.InventoryUiState
import cl.belbetor.ecommerce.ui.cart.entity.CartActionView
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.red
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * The cart: its products with their quantities and totals, the discounts (one line, or the saves
 * sheet's link when there are several kinds), and the checkout. Nothing is pressed while a dialog
 * or sheet is open.
 */
@Composable
fun CartContent(
    navigateUp: () -> Unit,
    basketStatus: BasketUiState,
    inventoryStatus: InventoryUiState,
    isRegisteredUser: Boolean,
    areManyDiscounts: Boolean,
    onDeleteProduct: (BasketProductPresentation) -> Unit,
    onDeleteAll: () -> Unit,
    onClickSaves: () -> Unit,
    onClickCheckout: () -> Unit,
    onAddToCart: (Pair<CartParams, Boolean>) -> Unit,
    onUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    triggerActionStatus: CartActionView?,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    triggerViewCart: () -> Unit,
) {
    // Any non-null action, such as an open dialog or sheet, disables every button below.
    val enabled = triggerActionStatus == null
    // Keyed on Unit, so triggerViewCart runs once each time the cart enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { triggerViewCart() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.til_cart)) },
                navigationIcon = {
                    IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.lbl_back)) }
                },
                actions = {
                    if (basketStatus.products.isNotEmpty()) {
                        // Shown only when there are products, and disabled while an action is
                        // open.
                        TextButton(
                            onClick = onDeleteAll,
                            enabled = enabled,
                            colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
                        ) { Text(text = stringResource(id = R.string.til_clean_cart)) }
                    }
                }
            )
        },
        bottomBar = {
            Column(Modifier.padding(normal100)) {
                AmountRow(stringResource(id = R.string.lbl_subtotal), basketStatus.subtotal.toPrice())
                // With several kinds of discount, one link to the saves sheet replaces the
                // per-discount lines.
                if (areManyDiscounts) {
                    TextButton(onClick = onClickSaves, enabled = enabled) { Text(text = stringResource(id = R.string.lbl_see_saves)) }
                } else {
                    // Each discount is shown as a negative amount: a minus sign before its
                    // formatted price.
                    basketStatus.discounts.forEach { AmountRow(it.name, "-" + it.amount.toPrice()) }
                }
                AmountRow(stringResource(id = R.string.lbl_total), basketStatus.total.toPrice(), MaterialTheme.typography.h6)
                Button(
                    onClick = onClickCheckout,
                    enabled = enabled && basketStatus.products.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Only the label depends on the session; the click always goes to
                    // onClickCheckout, and the caller decides where it leads.
                    Text(text = stringResource(id = if (isRegisteredUser) R.string.lbl_go_to_pay else R.string.lbl_login_to_pay))
                }
            }
        }
    ) { padding ->
        if (basketStatus.products.isEmpty() && !basketStatus.isLoading) {
            // The empty message waits until loading ends, so a first load doesn't flash it.
            Text(text = stringResource(id = R.string.lbl_cart_empty), modifier = Modifier.padding(padding).padding(normal100))
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // LazyColumn needs distinct keys, so product ids must be unique in the basket list;
            // keys also keep each row's state when other rows are removed.
            items(basketStatus.products, key = { it.productId }) { product ->
                CartProductRow(product, !inventoryStatus.isError() && enabled, onDeleteProduct, onAddToCart, onUpdateQuantity) {
                    // The detail is told it was opened from the cart, with an empty second field.
                    navigateToDetail(product.productId, RecommendationAnalytic(CART, ""))
                }
                Divider()
            }
        }
    }
}

/**
 * One basket product: brand, name, total, a no-stock mark, a delete icon and the quantity stepper.
 */
@Composable
private fun CartProductRow(
    product: BasketProductPresentation,
    enabled: Boolean,
    onDeleteProduct: (BasketProductPresentation) -> Unit,
    onAddToCart: (Pair<CartParams, Boolean>) -> Unit,
    onUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    onClick: () -> Unit,
) {
    // Stock 0 without preorder counts as no stock; stock 0 with isPreorder true stays buyable, and
    // unknown stock never counts as none.
    val withoutStock = product.stock != null && product.stock <= 0 && product.isPreorder != true
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(normal100, small100)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(text = product.brand.orEmpty(), color = gray, style = MaterialTheme.typography.caption)
                Text(text = product.productName, style = MaterialTheme.typography.body2)
                // The price line appears only when the basket sent a total price.
                product.totalPrice?.let { Text(text = it.toPrice(), style = MaterialTheme.typography.subtitle1) }
                if (withoutStock) Text(text = stringResource(id = R.string.lbl_without_stock), color = red)
            }
            IconButton(onClick = { onDeleteProduct(product) }, enabled = enabled) {
                Icon(Icons.Filled.Delete, stringResource(id = R.string.til_delete))
            }
        }
        // Preorders ignore stock: stock 5 gives maxPurchase(5), and a preorder or unknown stock
        // gives maxPurchase(Int.MAX_VALUE).
        AddToCartButton(
            quantity = product.quantity,
            maxQuantity = maxPurchase(product.stock?.takeIf { product.isPreorder != true } ?: Int.MAX_VALUE),
            enabled = enabled && !withoutStock,
            onAdd = { onAddToCart(CartParams(product.productId) to false) },
            onChange = { onUpdateQuantity(CartParams(product.productId) to it) }
        )
    }
}

/**
 * The origin the detail receives when a cart row is opened.
 */
private const val CART = "cart"
