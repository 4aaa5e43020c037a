/*
 * Builds the scrollable product detail screen from a DetailProductPresentation, the basket state
 * and the recommendation state. A coverage card can sit above a scrolling column that holds the
 * image gallery, text details, delivery information, action tabs and a related-products carousel.
 * The current basket quantity and the purchase limit decide whether the gallery shows the quantity
 * as exceeded. User actions are not handled here: each one is passed to a callback supplied by the
 * caller, and the caller also owns the ScrollState, so it can read or restore the scroll position.
 */
package cl.belbetor.ecommerce.ui.detail.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.GreenAlertCard
import cl.belbetor.ecommerce.ui.base.component.WithoutCoverageCard
import cl.belbetor.ecommerce.ui.base.component.maxPurchase
import cl.belbetor.ecommerce.ui.base.entities.CartParams
import cl.belbetor.ecommerce.ui.base.state.BasketUiState
import cl.belbetor.ecommerce.ui.base.state.RecommendationUiState
import cl.belbetor.ecommerce.ui.base.state.currentQuantity
import cl.belbetor.ecommerce.ui.category.entity.CategoryProductSearchParams
import cl.belbetor.ecommerce.ui.category.entity.ProductPreview
import cl.belbetor.ecommerce.ui.detail.model.DetailProductPresentation
import cl.belbetor.ecommerce.ui.detail.model.RecommendationAnalytic
import cl.belbetor.ecommerce.ui.detail.model.TypeTabsAction
import cl.belbetor.ecommerce.ui.theme.gray
import cl.belbetor.ecommerce.ui.theme.grayLight
import cl.belbetor.ecommerce.ui.theme.large125
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.otherColors
import cl.belbetor.ecommerce.ui.theme.silver
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.theme.small150
import cl.belbetor.ecommerce.ui.theme.textLarge
import cl.belbetor.ecommerce.ui.theme.textSmall
import cl.belbetor.ecommerce.ui.theme.threeDp
import cl.belbetor.ecommerce.ui.theme.twoDp
import cl.belbetor.ecommerce.ui.theme.white
import cl.belbetor.ecommerce.util.isFalse
import kotlin.Pair

@ExperimentalComposeUiApi
@Composable
fun DetailViewContent(
    detailProduct: DetailProductPresentation,
    productRecommendations: RecommendationUiState,
    basketUiState: BasketUiState,
    isCoverageDisabled: Boolean,
    isSubscriptable: Boolean = false,
    onClickInfoProduct: (TypeTabsAction) -> Unit,
    onBioequivalentsClicked: (CategoryProductSearchParams) -> Unit,
    onRecommendationClicked: (String, String) -> Unit,
    onClickAdd: (CartParams) -> Unit,
    onScroll: () -> Unit,
    onUpdateQuantity: (Pair<CartParams, Int>) -> Unit,
    navigateToDetail: (String, RecommendationAnalytic) -> Unit,
    isGuestUser: Boolean,
    verticalScroll: ScrollState
) {
    // Only the first image group is used. first() throws if imageGroups is empty, so the product
    // must always have at least one group.
    val listImage = detailProduct.imageGroups.first().images.map { it.link }
    // Quantity of this product already in the basket, looked up by product id. It is compared with
    // the limit below.
    val quantity = currentQuantity(basketUiState, detailProduct.id)
    val stock = detailProduct.stock
    // Purchases are capped at 15 units, or at the stock when it is lower
    val maxQuantity = maxPurchase(stock)
    // A zero limit always counts as exceeded, even with nothing in the basket. Otherwise the check
    // is strict: with a limit of 2, a quantity of 2 gives false and a quantity of 3 gives true.
    val isQuantityExceeded = if (maxQuantity == 0) true else quantity > maxQuantity

    // The effect is keyed on isScrollInProgress, so it restarts only when that flag changes.
    // onScroll therefore fires once when a scroll begins, not on every frame, and nothing is
    // reported when scrolling stops.
    LaunchedEffect(verticalScroll.isScrollInProgress) {
        if (verticalScroll.isScrollInProgress) {
            onScroll.invoke()
        }
    }

    // The coverage card sits in the outer Column, outside the scrolling column. It stays fixed at
    // the top while the content below it scrolls.
    Column {
        // The card's message depends on the user type: guests get a separate string from signed-in
        // users.
        if (isCoverageDisabled) {
            WithoutCoverageCard(
                modifier = Modifier
                    .background(white)
                    .padding(horizontal = normal100)
                    .padding(bottom = small150)
                    .padding(top = normal100),
                text = stringResource(id = if (isGuestUser) R.string.til_without_coverage_guest else R.string.til_without_coverage)
            )
        }
        // fillMaxSize lets this column take all the space left under the optional coverage card.
        // It is the only part attached to the caller's ScrollState.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(state = verticalScroll)
        ) {
            // The gallery receives coverage both as isCoverage and as isCoverageDisabled, which
            // are always opposites. It also receives onScroll, so it can report scrolling on its
            // own.
            GroupImagesContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = normal100),
                imagesUrl = listImage,
                ribbons = detailProduct.ribbons,
                stock = detailProduct.stock,
                isCoverage = !isCoverageDisabled,
                isQuantityExceeded = isQuantityExceeded,
                isCoverageDisabled = isCoverageDisabled,
                isPreorder = detailProduct.isPreorder,
                onScroll = onScroll
            )
            Column(modifier = Modifier.padding(horizontal = normal100)) {
                // When notation is null, both its spacer and its box are skipped, and the brand
                // moves up.
                detailProduct.notation?.let { text ->
                    Spacer(modifier = Modifier.padding(top = small100))
                    // The notation box has a fixed height of large125, so long notation text does
                    // not push the layout down past that height.
                    Box(modifier = Modifier.height(large125)) {
                        Text(
                            text = text,
                            color = silver,
                            style = MaterialTheme.typography
                                .caption
                                .copy(fontSize = textSmall)
                        )
                    }
                }
                Spacer(modifier = Modifier.padding(top = threeDp))
                Text(
                    text = detailProduct.brand,
                    color = gray,
                    style = MaterialTheme.typography.body2
                )
                Text(
                    text = detailProduct.name,
                    color = otherColors().secondaryText,
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = textLarge)
                )
                Spacer(modifier = Modifier.padding(bottom = normal100))
                Column {
                    // The pum value is formatted into the lbl_pum string resource and is not shown
                    // as raw text.
                    Text(
                        text = stringResource(id = R.string.lbl_pum, detailProduct.pum),
                        color = otherColors().informativeText,
                        style = MaterialTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.padding(bottom = normal100))
                }
                // Pre-order products show an alert here, and isPreorder is also passed to the
                // gallery above.
                if (detailProduct.isPreorder) {
                    GreenAlertCard(
                        modifier = Modifier
                            .padding(bottom = normal100)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.lbl_preorder_alert)
                    )
                }
                if (detailProduct.isBioequivalent) {
                    // The preview reuses the name and brand on screen plus the first gallery
                    // image. listImage.first() throws if the first image group has no images.
                    BioequilaventCard(
                        subCategoryId = detailProduct.bioequivalentSubCategoryId,
                        productPreview = ProductPreview(
                            name = detailProduct.name,
                            imageUrl = listImage.first(),
                            brand = detailProduct.brand
                        ),
                        onBioequivalentsClicked = onBioequivalentsClicked
                    )
                    Spacer(modifier = Modifier.padding(bottom = normal100))
                }
                // The result of isFalse over the three delivery flags and a literal true decides
                // the layout. One branch shows only the pharmacy-pickup card; the other shows a
                // divider and the sale details for home delivery, store pickup and prescription
                // type.
                if (isFalse(
                        detailProduct.homeDelivery,
                        detailProduct.storePickup,
                        detailProduct.availableForInStorePickup,
                        true
                    )
                ) {
                    GreenAlertCard(
                        icon = R.drawable.ic_farm_place,
                        text = stringResource(id = R.string.lbl_only_pharmacy_pickup),
                        backgroundColor = otherColors().secondaryButtons
                    )
                    Spacer(modifier = Modifier.padding(bottom = normal100))
                } else {
                    Divider(
                        modifier = Modifier.padding(bottom = threeDp),
                        color = otherColors().dividers
                    )
                    // Only homeDelivery and storePickup are passed on. availableForInStorePickup
                    // affects only the branch choice above.
                    SaleDetailGroup(
                        isHomeDeliveryEnable = detailProduct.homeDelivery,
                        isStorePickupEnable = detailProduct.storePickup,
                        typePrescription = detailProduct.prescriptionModel
                    )
                }
                // isSubscriptable defaults to false, so the subscribe tab and its divider appear
                // only when the caller enables them.
                if (isSubscriptable) {
                    Divider(
                        modifier = Modifier.padding(bottom = twoDp),
                        color = grayLight
                    )
                    // Both tabs use the same onClickInfoProduct callback. The TypeTabsAction value
                    // tells the caller which tab was tapped.
                    TabCard(
                        text = stringResource(id = R.string.til_subscribe_product),
                        suffixIcon = painterResource(id = R.drawable.ic_calendar),
                        onClick = { onClickInfoProduct(TypeTabsAction.SUBSCRIBE_PRODUCT) }
                    )
                }
                Divider(modifier = Modifier.padding(bottom = twoDp), color = grayLight)
                TabCard(
                    text = stringResource(id = R.string.tv_detail_information_product),
                    suffixIcon = painterResource(id = R.drawable.ic_information),
                    onClick = { onClickInfoProduct(TypeTabsAction.INFORMATION_PRODUCT) }
                )
                // This closing divider separates the last tab from the carousel that follows.
                Divider(modifier = Modifier.padding(bottom = twoDp), color = grayLight)
            }
            // basketUiState is passed by position, not by name, so it must stay in the carousel's
            // fourth parameter slot. The carousel receives the main product and the basket state
            // together with the add, update, navigate and click callbacks.
            CarouselCardProductVertical(
                title = stringResource(id = R.string.products_related),
                productsResponse = productRecommendations,
                productPrincipal = detailProduct,
                basketUiState,
                onClickAdd = onClickAdd,
                onUpdateQuantity = onUpdateQuantity,
                navigateToDetail = navigateToDetail,
                isCoverageDisabled = isCoverageDisabled,
                onRecommendationClicked = onRecommendationClicked
            )
            // Trailing space so the carousel does not end right at the bottom edge of the
            // scrolling column.
            Spacer(modifier = Modifier.padding(small100))
        }
    }
}
