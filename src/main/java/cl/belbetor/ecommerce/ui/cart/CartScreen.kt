/*
 * Renders the shopping cart from a CartViewModel's state flows and sends user actions back to the
 * view model and navigation out through the caller's callbacks. The view model's open-action state
 * decides, on each recomposition, whether a confirmation dialog shows, the modal bottom sheet
 * expands, or the sheet is hidden. A one-time effect prepares the view model, resets the
 * begin-checkout flag and turns one-shot cart events into navigation. The sheet's content switches
 * between the saves list and an out-of-stock warning, based on a local flag set just before the
 * sheet expands.
 */
package cl.belbetor.ecommerce.ui.cart

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenCrossCustomDialog
import cl.belbetor.ecommerce.ui.base.component.GreenExtendedSheetContent
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.cart.component.CartContent
import cl.belbetor.ecommerce.ui.cart.component.SavesSheetContent
import cl.belbetor.ecommerce.ui.cart.entity.CartTypeAction
import cl.belbetor.ecommerce.ui.cart.event.CartEvent
import cl.belbetor.ecommerce.ui.cart.viewmodel.CartViewModel
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.route.HomeRoute
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.util.pluralsResource
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun CartScreen(
    navigateUp: () -> Unit,
    model: CartViewModel = hiltViewModel(),
    navigateToPay: () -> Unit,
    navigateToLoginRegister: (String) -> Unit,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit
) {
    // view model
    val basketUiState by model.cartUiState.collectAsState()
    val inventoryState by model.inventoryStatus.collectAsState()
    // Collected with a null initial value, so until the flow emits there is no action and the when
    // below falls to its hiding branch.
    val openAction by model.openActionView.collectAsState(initial = null)
    val areManyDiscountsTypes by model.areManyDiscountsTypes.collectAsState(false)
    val sentEventBeginCheckout by model.sentEventBeginCheckout.collectAsState()

    // bottom sheet state
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Chooses which content the sheet shows: true gives the saves list, false the out-of-stock
    // warning; it is kept only across recompositions of this screen.
    var hasShowSavesSheet by remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()

    // getters
    val productsWithoutStock = model.productsWithoutStock

    // A back press first hides a visible sheet; only when the sheet is already hidden does it
    // leave the screen.
    BackHandler {
        if (sheetState.isVisible) coroutineScope.launch { sheetState.animateTo(ModalBottomSheetValue.Hidden) }
        else navigateUp()
    }
    // Keyed on Unit, so it runs once while the screen stays composed; collect then suspends for
    // the screen's lifetime, so nothing placed after it in this block would run.
    LaunchedEffect(Unit) {
        model.onSetupDelegate()
        // Reads the flag's value as of the effect's start; if it is true, it is cleared each time
        // the screen is entered.
        if (sentEventBeginCheckout) model.updateSentEventBeginCheckout(sent = false)

        model.event.collect {
            when (it) {
                is CartEvent.GoToPay -> {
                    navigateToPay()
                }

                is CartEvent.GoToLoginRegister -> {
                    // The cart route path is handed to the login/register navigation callback.
                    navigateToLoginRegister(HomeRoute.Cart.path)
                }
            }
        }
    }

    val triggerActionStatus = openAction?.actionStatus

    // Evaluated on every recomposition, so each sheet branch launches its animation again whenever
    // this runs while that status is current.
    when (triggerActionStatus) {
        // dialogs
        CartTypeAction.DeleteAll -> {
            GreenCrossCustomDialog(
                title = stringResource(id = R.string.til_clean_cart_dialog),
                subtitle = stringResource(id = R.string.subtitle_clean_cart_dialog),
                textConfirmation = stringResource(id = R.string.til_clean_cart),
                textCancel = stringResource(id = R.string.cancel_label),
                onDismiss = model::onCloseDialog,
                onConfirmation = {
                    model.onCloseDialog()
                    model.deleteAllProducts()
                }
            )
        }

        is CartTypeAction.DeleteProduct -> {
            GreenCrossCustomDialog(
                title = stringResource(id = R.string.til_clean_product_dialog),
                subtitle = stringResource(id = R.string.subtitle_clean_product_dialog),
                textConfirmation = stringResource(id = R.string.til_delete),
                textCancel = stringResource(id = R.string.cancel_label),
                onDismiss = model::onCloseDialog,
                onConfirmation = {
                    model.onCloseDialog()
                    model.debounceUpdateQuantity(CartParams(triggerActionStatus.product.productId) to -triggerActionStatus.product.quantity)
                }
            )
        }

        // bottom sheet
        is CartTypeAction.DeleteProductsWithoutStock -> {
            coroutineScope.launch {
                // The flag is set before the sheet expands, so the out-of-stock content is in
                // place as it opens.
                hasShowSavesSheet = false
                sheetState.animateTo(ModalBottomSheetValue.Expanded)
            }
        }

        is CartTypeAction.ShowSaves -> {
            coroutineScope.launch {
                hasShowSavesSheet = true
                sheetState.animateTo(ModalBottomSheetValue.Expanded)
            }
        }

        else -> {
            // Any other status, including null, hides the sheet.
            coroutineScope.launch {
                sheetState.animateTo(ModalBottomSheetValue.Hidden)
            }
        }
    }

    val shape = RoundedCornerShape(normal100)

    ModalBottomSheetLayout(
        sheetContent = {
            if (hasShowSavesSheet) {
                // Closing the saves list goes through the same onCloseDialog used by the dialogs
                // and the warning sheet.
                SavesSheetContent(basketUiState.discounts) {
                    model.onCloseDialog()
                }
            } else {
                GreenExtendedSheetContent(
                    icon = R.drawable.ic_alert_warning,
                    title = stringResource(id = R.string.label_sorry),
                    subtitle = pluralsResource(id = R.plurals.lbl_stock_cart, count = productsWithoutStock.size, args = arrayOf(productsWithoutStock.size)),
                    onDismiss = model::onCloseDialog,
                    onContinue = model::onDeleteItemsWithoutStock,
                    textConfirmation = stringResource(id = R.string.lbl_delete_continue),
                    showLeftButton = true
                )
            }
        },
        sheetState = sheetState,
        sheetShape = shape
    ) {
        // The cart body gets the raw open action as well as the debounced add and update lambdas,
        // so its own taps share the view model's debouncing.
        CartContent(
            navigateUp = navigateUp,
            basketStatus = basketUiState,
            inventoryStatus = inventoryState,
            isRegisteredUser = model.isRegisteredUser(),
            areManyDiscounts = areManyDiscountsTypes,
            onDeleteProduct = model::onDeleteProductByCart,
            onDeleteAll = model::onDeleteAllProducts,
            onClickSaves = model::onClickSaves,
            onClickCheckout = model::onClickCheckout,
            onAddToCart = model.debounceAddToCart,
            onUpdateQuantity = model.debounceUpdateQuantity,
            triggerActionStatus = openAction,
            navigateToDetail = navigateToDetail,
            triggerViewCart = model::triggerEventViewCart
        )
    }
}
