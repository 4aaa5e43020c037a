/*
 * Shows the customer's orders in course as a titled column of full-width cards, one per order,
 * each with the order's id and status. Nothing at all is drawn unless the row's flag is on and
 * there is at least one order. Each card passes its own id to onNavigate.
 */
package cl.belbetor.ecommerce.ui.home.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.home.entities.ActiveOrderUiState
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState

/**
 * The customer's orders in course, at the section that holds the row (justificativePrescription);
 * a tap opens the order. Turns are not part of this app, so turnInfoStatus shows nothing.
 */
@Composable
fun HomeRowOrders(
    modifier: Modifier = Modifier,
    turnInfoStatus: TurnUiState,
    orderUiState: ActiveOrderUiState,
    justificativePrescription: Boolean,
    navigateToTurnomaticDetail: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    // Both conditions are needed; if either fails, even the title is skipped and the row takes no
    // space.
    if (!justificativePrescription || orderUiState.orders.isEmpty()) return
    // The horizontal padding wraps the title and every card.
    Column(modifier.padding(horizontal = normal100)) {
        Text(text = stringResource(R.string.lbl_active_orders), style = MaterialTheme.typography.h6)
        // Cards follow the list's order. Each card's click captures that card's order id.
        orderUiState.orders.forEach { order ->
            Card(Modifier.fillMaxWidth().padding(top = small100).clickable { onNavigate(order.id) }) {
                // lbl_order_number is formatted with the id first and the status second.
                Text(
                    text = stringResource(R.string.lbl_order_number, order.id, order.status),
                    modifier = Modifier.padding(small100)
                )
            }
        }
    }
}
