/*
 * Shows one product's detail: a top bar with the brand, back and favourite, a bottom bar with
 * price and cart control, and DetailStateContent for the body. Everything shown is collected from
 * the view model's StateFlows, and every action goes back to it or to the navigation callbacks
 * passed in. Until the detail holds a product, the title is blank and the bottom bar is empty. A
 * local flag opens a dialog with the description.
 */
package cl.belbetor.ecommerce.ui.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.AddToCartButton
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.base.component.maxPurchase
import cl.belbetor.ecommerce.ui.base.component.toPrice
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.currentQuantity
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.detail.component.DetailStateContent
import cl.belbetor.ecommerce.ui.detail.model.TypeTabsAction
import cl.belbetor.ecommerce.ui.detail.viewmodel.DetailProductViewModel
import cl.belbetor.ecommerce.ui.theme.normal100

/**
 * The product detail: back and favourite on top, the price and the basket button at the bottom.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DetailProductScreen(
    productId: String,
    navigateUp: () -> Unit,
    navigateToDetail: (String) -> Unit,
    navigateToCategoryProduct: (CategoryProductSearchParams) -> Unit,
    navigateToLogin: () -> Unit,
    onUnavailable: () -> Unit,
    model: DetailProductViewModel = hiltViewModel(),
) {
    val detailUiState by model.detailUiState.collectAsState()
    val recommendationUiState by model.recommendationUiState.collectAsState()
    val basketUiState by model.basketUiState.collectAsState()
    val inventoryState by model.inventoryStatus.collectAsState()
    val customerInfo by model.customerInfoUiState.collectAsState()
    val isFavorite by model.isFavorite.collectAsState()
    // Dialog visibility is local UI state, kept across recompositions only.
    val information = remember { mutableStateOf(false) }
    val product = detailUiState.detailProduct
    // An error inventory status counts as disabled coverage; it disables the cart button here and
    // is passed to the body for its own cards.
    val isCoverageDisabled = inventoryState.isError()

    // Keyed on productId, so a new id loads a new product on the same screen while plain
    // recompositions do not reload.
    LaunchedEffect(productId) { model.onLoadProduct(productId) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = product?.brand.orEmpty(), maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.lbl_back)) }
                },
                actions = {
                    IconButton(onClick = { if (customerInfo.isGuest) navigateToLogin() else model.onFavoriteClicked() }) {
                        // Guests who tap favourite go to login instead. The icon and its
                        // description follow isFavorite, so the description names the remove or
                        // add action.
                        Icon(
                            if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                            stringResource(if (isFavorite) R.string.lbl_remove_favorite else R.string.lbl_add_favorite)
                        )
                    }
                }
            )
        },
        bottomBar = {
            if (product != null) {
                // The discount price wins over the normal one. With neither, no price text is
                // drawn and the cart button, then the only weighted child, takes the whole row.
                Row(Modifier.padding(normal100), verticalAlignment = Alignment.CenterVertically) {
                    (product.prices.discountPrice ?: product.prices.normalPrice)?.let {
                        Text(text = it.toPrice(), style = MaterialTheme.typography.h6, modifier = Modifier.weight(1f))
                    }
                    // The quantity comes from the basket state for this product id and the cap
                    // from maxPurchase of the stock; adding sends the product with true and a
                    // change sends the new quantity, both through the view model's debounced
                    // handlers.
                    AddToCartButton(
                        quantity = currentQuantity(basketUiState, product.id),
                        maxQuantity = maxPurchase(product.stock),
                        enabled = !isCoverageDisabled,
                        onAdd = { model.debounceAddToCart(CartParams(product.id) to true) },
                        onChange = { model.debounceUpdateQuantity(CartParams(product.id) to it) },
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    ) { padding ->
        Row(Modifier.padding(padding)) {
            // In the body, the information tab opens the description dialog and every other tab
            // calls onUnavailable; for a recommendation only the id is used to navigate and the
            // analytics value is not passed on.
            DetailStateContent(
                detailUiState = detailUiState,
                productRecommendations = recommendationUiState,
                basketUiState = basketUiState,
                onClickAdd = { model.debounceAddToCart(it to true) },
                onScroll = model::onScroll,
                onUpdateQuantity = model.debounceUpdateQuantity,
                isCoverageDisabled = isCoverageDisabled,
                isSubscriptable = product?.isSubscriptable == true,
                onClickInfoProduct = { if (it == TypeTabsAction.INFORMATION_PRODUCT) information.value = true else onUnavailable() },
                onBioequivalentsClicked = navigateToCategoryProduct,
                onRecommendationClicked = model::onRecommendationClicked,
                navigateToDetail = { id, _ -> navigateToDetail(id) },
                isGuestUser = customerInfo.isGuest,
                verticalScroll = rememberScrollState()
            )
        }
    }

    // Shown only while the flag is set and a product is loaded; both buttons just close it.
    if (information.value && product != null) {
        GreenCrossDialog(
            title = stringResource(id = R.string.tv_detail_information_product),
            message = product.description,
            primaryAction = { information.value = false },
            secondaryAction = { information.value = false },
        )
    }
}
