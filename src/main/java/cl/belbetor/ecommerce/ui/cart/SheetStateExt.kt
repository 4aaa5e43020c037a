package cl.belbetor.ecommerce.ui.cart

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

/** Compose material keeps ModalBottomSheetState.animateTo internal: the cart moves its sheet by show and hide. */
@OptIn(ExperimentalMaterialApi::class)
suspend fun ModalBottomSheetState.animateTo(target: ModalBottomSheetValue) =
    if (target == ModalBottomSheetValue.Hidden) hide() else show()
