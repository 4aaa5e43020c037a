/*
 * Lists stores in range, as a map box and one card each, either for a given list of products or,
 * with none, just as nearby stores. Loading restarts when the products change, and a login event
 * from the view model leaves for login. An empty result after loading offers a way to coverage.
 */
package cl.belbetor.ecommerce.ui.checkstock

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.checkstock.component.StoreCard
import cl.belbetor.ecommerce.ui.checkstock.component.StoreMap
import cl.belbetor.ecommerce.ui.checkstock.event.CheckStockEvent
import cl.belbetor.ecommerce.ui.checkstock.viewmodel.CheckStockViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * The stores in range with their hours and open state; with products, each store's stock of them.
 */
@Composable
fun CheckStockScreen(
    products: List<String>,
    navigateToLogin: () -> Unit,
    navigateToCoverage: () -> Unit,
    model: CheckStockViewModel = hiltViewModel(),
) {
    val state by model.uiState.collectAsState()
    LaunchedEffect(products) { model.onLoadStores(products) }
    // Collects for as long as the screen is composed; any event other than NavigateToLogin is
    // ignored.
    LaunchedEffect(Unit) {
        model.event.collect { if (it is CheckStockEvent.NavigateToLogin) navigateToLogin() }
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = normal100)) {
        // Heading, map and empty state share one item so they scroll together with the cards.
        item {
            Text(
                text = stringResource(id = if (products.isEmpty()) R.string.til_stores_near else R.string.til_stock_of_products),
                style = MaterialTheme.typography.h6
            )
            StoreMap(markers = state.stores)
            if (!state.isLoading && state.stores.isEmpty()) {
                Text(text = stringResource(id = R.string.lbl_without_stores))
                TextButton(onClick = navigateToCoverage) { Text(text = stringResource(id = R.string.til_add_ubication)) }
            }
        }
        // Store ids serve as keys, so they must be unique within the list. Favouriting is passed
        // straight to the view model.
        items(state.stores, key = { it.id }) { StoreCard(store = it, onFavorite = model::onFavoriteStore) }
    }
}
