/*
 * Shows the payment form for the basket and, once the view model holds a placed order, replaces
 * the form with the order's confirmation. Every field edit goes through onFieldChanged with a copy
 * of the form state, and the pay button calls onPay; the screen only reads payUiState and the
 * basket total.
 */
package cl.belbetor.ecommerce.ui.pay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.base.component.toPrice
import cl.belbetor.ecommerce.ui.cart.component.AmountRow
import cl.belbetor.ecommerce.ui.pay.state.PayUiState
import cl.belbetor.ecommerce.ui.pay.viewmodel.PayViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.red
import cl.belbetor.ecommerce.ui.theme.small100

/** The basket's total, the card form and pay; then the order placed. */
@Composable
fun PayScreen(navigateUp: () -> Unit, navigateToHome: () -> Unit, model: PayViewModel = hiltViewModel()) {
    val basketUiState by model.basketUiState.collectAsState()
    val state by model.payUiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.til_pay)) },
                navigationIcon = {
                    IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.lbl_back)) }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).padding(normal100)) {
            // Copied to a local so the null check smart-casts; a placed order ends the column
            // early, so the form is never drawn alongside it.
            val order = state.order
            if (order != null) {
                Text(text = stringResource(id = R.string.til_order_placed), style = MaterialTheme.typography.h6)
                Text(text = stringResource(id = R.string.lbl_order_number, order.orderId, order.statusText))
                AmountRow(stringResource(id = R.string.lbl_total), order.total.toPrice())
                Button(onClick = navigateToHome, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(id = R.string.lbl_back_home))
                }
                return@Column
            }
            // The amount shown comes from the basket, not from the form state.
            AmountRow(stringResource(id = R.string.lbl_total_to_pay), basketUiState.total.toPrice(), MaterialTheme.typography.h6)
            // Each edit rebuilds the state through a copy, which also clears any earlier error.
            CardField(state.number, R.string.lbl_card_number, KeyboardType.Number) { model.onFieldChanged { copy(number = it) } }
            CardField(state.expiry, R.string.lbl_card_expiry, KeyboardType.Number) { model.onFieldChanged { copy(expiry = it) } }
            CardField(state.securityCode, R.string.lbl_card_security_code, KeyboardType.NumberPassword) {
                model.onFieldChanged { copy(securityCode = it) }
            }
            CardField(state.holder, R.string.lbl_card_holder, KeyboardType.Text) { model.onFieldChanged { copy(holder = it) } }
            errorText(state)?.let { Text(text = it, color = red, modifier = Modifier.padding(vertical = small100)) }
            // Disabled while a payment is in flight, so a second tap cannot start another.
            Button(onClick = model::onPay, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth().padding(top = small100)) {
                Text(text = stringResource(id = R.string.lbl_pay))
            }
        }
    }
}

/**
 * Chooses one message: missing fields first; otherwise no text when there is no error, the generic
 * payment error when the error is blank, and else the backend's own message. For example, an error
 * of "" shows the generic text, while null shows nothing.
 */
@Composable
private fun errorText(state: PayUiState): String? = when {
    state.missingFields -> stringResource(id = R.string.lbl_card_missing_fields)
    state.error.isNullOrBlank() -> state.error?.let { stringResource(id = R.string.lbl_pay_error) }
    else -> state.error
}

/**
 * A single-line, full-width field whose keyboard type suits its content.
 */
@Composable
private fun CardField(value: String, label: Int, keyboardType: KeyboardType, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(text = stringResource(id = label)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth()
    )
}
