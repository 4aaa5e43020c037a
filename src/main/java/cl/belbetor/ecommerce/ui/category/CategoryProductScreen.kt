/*
 * Shows a refinement's products in a two-column grid under a top bar with a back button, plus an
 * empty-state message once loading has finished with nothing. It collects search, basket and
 * inventory state from the view model and starts the search when params change. Card taps go to
 * the detail screen, and add or quantity actions go to the view model's debounced handlers.
 */
package cl.belbetor.ecommerce.ui.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.ProductCard
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoryProductViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/** The products of a refinement in two columns, under the params' title. */
@Composable
fun CategoryProductScreen(
    params: CategoryProductSearchParams,
    navigateUp: () -> Unit,
    navigateToDetail: (String) -> Unit,
    model: CategoryProductViewModel = hiltViewModel(),
) {
    val searchUiState by model.searchUiState.collectAsState()
    val basketUiState by model.basketUiState.collectAsState()
    val inventoryState by model.inventoryStatus.collectAsState()
    // Keyed on params: a recomposition with equal params does not search again, while a different
    // title or refine list does.
    LaunchedEffect(params) { model.onLoadProducts(params) }
    Column {
        TopAppBar(
            title = { Text(text = params.toolbarTitle, maxLines = 1) },
            navigationIcon = {
                IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.lbl_back)) }
            }
        )
        // SearchUiState starts out loading, so the message does not flash before the first result;
        // the empty grid is still composed below it.
        if (!searchUiState.isLoading && searchUiState.products.isEmpty()) {
            Text(text = stringResource(id = R.string.lbl_products_empty), modifier = Modifier.padding(normal100))
        }
        LazyVerticalGrid(columns = GridCells.Fixed(2)) {
            // Each card gets the whole basket state and is disabled for coverage while the
            // inventory is in error; add passes the card's value paired with true.
            items(searchUiState.products) { product ->
                ProductCard(
                    product = product,
                    basketUiState = basketUiState,
                    isCoverageDisabled = inventoryState.isError(),
                    onClick = { navigateToDetail(product.id) },
                    onClickAdd = { model.debounceAddToCart(it to true) },
                    onUpdateQuantity = model.debounceUpdateQuantity,
                    modifier = Modifier
                )
            }
        }
    }
}
