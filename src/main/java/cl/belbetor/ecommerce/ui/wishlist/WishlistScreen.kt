/*
 * Shows the wishlist as a two-column product grid fed by WishlistViewModel's flows. The screen
 * collects the customer, products, basket and inventory state. A guest sees only a login prompt. A
 * logged-in customer triggers a wishlist refresh and gets product cards whose add, quantity and
 * delete actions call back into the model. Products come from the model's products flow, which
 * follows the wishlist.
 */
package cl.belbetor.ecommerce.ui.wishlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ProductCard
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.wishlist.viewmodel.WishlistViewModel

/** The wishlist's products, each removable; a guest is asked to log in instead. */
@Composable
fun WishlistScreen(
    navigateToDetail: (String) -> Unit,
    navigateToLogin: () -> Unit,
    model: WishlistViewModel = hiltViewModel(),
) {
    // Each collectAsState recomposes the screen when its flow emits, so the grid, the buttons and
    // the login check follow the model's state.
    val customerInfo by model.customerInfoUiState.collectAsState()
    val products by model.products.collectAsState()
    val basketUiState by model.basketUiState.collectAsState()
    val inventoryState by model.inventoryStatus.collectAsState()
    // The effect is keyed on isGuest, so it runs on first composition and again whenever that flag
    // flips. For example, a guest who logs in goes from true to false and the wishlist is
    // refreshed at once. A guest never triggers a refresh.
    LaunchedEffect(customerInfo.isGuest) { if (!customerInfo.isGuest) model.onRefreshWishlist() }
    Column {
        TopAppBar(title = { Text(text = stringResource(id = R.string.wishlist_bottom_bar_label)) })
        if (customerInfo.isGuest) {
            Text(text = stringResource(id = R.string.lbl_wishlist_guest), modifier = Modifier.padding(normal100))
            Button(onClick = navigateToLogin, modifier = Modifier.fillMaxWidth().padding(normal100)) {
                Text(text = stringResource(id = R.string.lbl_login))
            }
            // Leaves the Column lambda early, so a guest never composes the empty-list message or
            // the grid.
            return@Column
        }
        // The products flow starts as an empty list, so this message also shows until the first
        // lookup ends. The grid below is still composed but has no items.
        if (products.isEmpty()) {
            Text(text = stringResource(id = R.string.lbl_wishlist_empty), modifier = Modifier.padding(normal100))
        }
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            items(products) { product ->
                ProductCard(
                    product = product,
                    basketUiState = basketUiState,
                    isCoverageDisabled = inventoryState.isError(),
                    onClick = { navigateToDetail(product.id) },
                    onClickAdd = { model.debounceAddToCart(it to true) },
                    onUpdateQuantity = model.debounceUpdateQuantity,
                    modifier = Modifier,
                    action = {
                        TextButton(onClick = { model.onDeleteProduct(product.id) }) {
                            // The action slot adds a delete button to each card, which removes
                            // only that product's id from the wishlist.
                            Text(text = stringResource(id = R.string.lbl_delete))
                        }
                    }
                )
            }
        }
    }
}
