/*
 * A single-column recovery form. The user picks a document type and types the number through
 * DocumentField, which writes into the view model's identification state. The button calls
 * onRecover, and the request's Result arrives in recoverPassword. It shows under the field either
 * as a confirmation carrying the address the answer names or as the error's message. Both flows
 * are collected as Compose state, so each new value recomposes the column. The back button only
 * calls onBackToLogin; the screen never navigates by itself.
 */
package cl.belbetor.ecommerce.ui.recoverpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.ui.recoverpassword.viewmodel.RecoverPasswordViewModel
import cl.belbetor.ecommerce.ui.signup.component.DocumentField
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** Recovery by document type and number; shows the obfuscated email the instructions went to. */
@Composable
fun RecoverPasswordScreen(onBackToLogin: () -> Unit, viewModel: RecoverPasswordViewModel = hiltViewModel()) {
    val document by viewModel.identificationState.collectAsState()
    val result by viewModel.recoverPassword.collectAsState()
    Column(Modifier.fillMaxSize().padding(normal100), verticalArrangement = Arrangement.spacedBy(small100)) {
        Text(stringResource(R.string.til_recover_password), style = MaterialTheme.typography.h5)
        // checkOnFocusLoss is false, so leaving the field never asks the backend whether the
        // document is registered; only the format errors raised while typing appear here.
        DocumentField(document, viewModel, viewModel::onTypeIdentificationChange, checkOnFocusLoss = false)
        // Binding result to a local val lets the when smart-cast it, which a delegated property
        // cannot be.
        when (val answer = result) {
            is Result.Success -> Text(stringResource(R.string.lbl_recover_sent, answer.data.obfuscatedEmail))
            is Result.Error -> Text(answer.exception.message.orEmpty(), color = MaterialTheme.colors.error)
            // null is the initial value, before any request has finished, so nothing is shown.
            null -> Unit
        }
        // The button is never disabled: onRecover ignores an empty or erroneous document itself,
        // and each valid tap starts a new request.
        Button(onClick = viewModel::onRecover, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.btn_recover_password))
        }
        TextButton(onClick = onBackToLogin) { Text(stringResource(R.string.btn_back_to_login)) }
    }
}
