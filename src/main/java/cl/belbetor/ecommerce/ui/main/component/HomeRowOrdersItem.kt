/*
 * Adapts one orders row for the main screen by forwarding turn state, order state and both
 * navigation callbacks to HomeRowOrders, with full width and top spacing added.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import cl.belbetor.ecommerce.ui.home.component.HomeRowOrders
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.theme.small50
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState

@Composable
internal fun HomeRowOrdersItem(
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    index: Int,
    navigateToTurnomaticDetail: () -> Unit,
    navigateToDetailOrder: (String) -> Unit
) {
    // justificativePrescription is true only when index is 2, so indexes 0, 1, 3 or any other
    // value all pass false.
    HomeRowOrders(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = small50),
        turnInfoStatus = turnInfoStatus,
        orderUiState = orderUiState,
        justificativePrescription = index == 2,
        navigateToTurnomaticDetail = navigateToTurnomaticDetail,
        onNavigate = navigateToDetailOrder
    )
}
