/*
 * Draws the login form from LoginViewModel's state and forwards every edit and button press to it.
 * Leaving the screen after success is driven by the view model's one-shot LoggedIn event, which
 * the screen collects and turns into onLoggedIn. Sign-up and password recovery are plain callbacks
 * that bypass the view model. Both login buttons are disabled while a request runs, so the screen
 * cannot start a second request until the first ends.
 */
package cl.belbetor.ecommerce.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.ui.login.event.LoginEvent
import cl.belbetor.ecommerce.ui.login.viewmodel.LoginViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/**
 * Email and password, or guest; links to sign-up and to password recovery. onLoggedIn goes back
 * to the path the login was opened for.
 */
@Composable
fun LoginScreen(
    onLoggedIn: () -> Unit,
    onSignUp: () -> Unit,
    onRecoverPassword: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Each keystroke goes through the view model and comes back in this state before the field
    // shows it.
    val state by viewModel.uiState.collectAsState()
    // Keyed on the view model, so recomposition does not restart collection; it restarts only if a
    // different view model is passed.
    LaunchedEffect(viewModel) {
        // Only LoggedIn is acted on; any other event is ignored here.
        viewModel.event.collect { if (it is LoginEvent.LoggedIn) onLoggedIn() }
    }
    // Scrollable so every field and button stays reachable on short screens. The padding comes
    // after the scroll, so it is applied inside the scrolled content.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100),
        verticalArrangement = Arrangement.spacedBy(small100),
    ) {
        Text(stringResource(R.string.til_login), style = MaterialTheme.typography.h5)
        // The email is kept exactly as typed; it is trimmed only when onLogin sends it.
        OutlinedTextField(
            value = state.email,
            onValueChange = viewModel::onEmailChange,
            label = { Text(stringResource(R.string.lbl_email)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Only the display is masked; the state holds the raw text, and it is never trimmed.
        OutlinedTextField(
            value = state.password,
            onValueChange = viewModel::onPasswordChange,
            label = { Text(stringResource(R.string.lbl_password)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The missing-fields message wins over a backend error. The view model clears both on the
        // next edit to either field.
        val error = if (state.missingFields) stringResource(R.string.lbl_login_missing_fields) else state.error
        // Nothing is drawn when there is neither a missing-fields message nor a backend error.
        error?.let { Text(it, color = MaterialTheme.colors.error) }
        // Disabled only while a request runs. With a field still empty, onLogin sets missingFields
        // and makes no call.
        Button(onClick = viewModel::onLogin, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.btn_login))
        }
        // Needs no fields and goes through the same request path as the email login.
        OutlinedButton(onClick = viewModel::onGuestLogin, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.btn_guest_login))
        }
        // Navigation only; the typed fields stay in the view model.
        TextButton(onClick = onRecoverPassword) { Text(stringResource(R.string.btn_forgot_password)) }
        TextButton(onClick = onSignUp) { Text(stringResource(R.string.btn_go_sign_up)) }
    }
}
