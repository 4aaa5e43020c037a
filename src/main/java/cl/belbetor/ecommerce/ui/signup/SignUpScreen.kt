/*
 * A two-step sign-up form driven by SignUpViewModel. The local signUpData picks the step. While it
 * is null the screen shows the document, personal data and health institution. Once
 * NavigateToPassword delivers the first step's data, only the password field shows. The single
 * button calls onContinue or onSignUp(data) to match and is disabled while a request runs. A
 * recovery answer shows as a dialog over the form until onRecoverShown clears it.
 */
package cl.belbetor.ecommerce.ui.signup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender
import cl.belbetor.ecommerce.ui.base.component.GreenCrossDialog
import cl.belbetor.ecommerce.ui.signup.component.DocumentField
import cl.belbetor.ecommerce.ui.signup.component.FormField
import cl.belbetor.ecommerce.ui.signup.component.Options
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import cl.belbetor.ecommerce.ui.signup.events.SignUpEvent
import cl.belbetor.ecommerce.ui.signup.viewmodel.SignUpViewModel
import cl.belbetor.ecommerce.ui.theme.normal100
import cl.belbetor.ecommerce.ui.theme.small100

/** The sign-up: the customer's data, then (NavigateToPassword) the password; onSignedUp when logged in. */
@Composable
fun SignUpScreen(onSignedUp: () -> Unit, viewModel: SignUpViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val document by viewModel.identificationState.collectAsState()
    val typeDocument by viewModel.typeDocumentUiState.collectAsState()
    val health by viewModel.healthInstitutionUiState.collectAsState()
    // The only record of the current step; the view model keeps the fields but not this, and it
    // resets to null, step one, whenever the screen leaves composition.
    var signUpData by remember { mutableStateOf<SignUpData?>(null) }
    // Keyed on the view model, so the collection starts once and restarts only for a new instance;
    // collect suspends for the effect's whole lifetime.
    LaunchedEffect(viewModel) {
        viewModel.event.collect { event ->
            when (event) {
                is SignUpEvent.NavigateToPassword -> signUpData = event.signUpData
                is SignUpEvent.NavigateToMain -> onSignedUp()
            }
        }
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(normal100),
        verticalArrangement = Arrangement.spacedBy(small100),
    ) {
        // Read once into a local so the branch, the button's text and its click lambda all see the
        // same step and can smart-cast it.
        val data = signUpData
        if (data == null) {
            Text(stringResource(R.string.til_sign_up), style = MaterialTheme.typography.h5)
            // checkOnFocusLoss is true, so leaving the number field asks the delegate to check
            // whether the document is registered, which is what sets identificationExists.
            DocumentField(document, viewModel, viewModel::onTypeDocumentChange, checkOnFocusLoss = true)
            if (document.identificationExists) {
                // Recovery is offered only for a registered document; its answer comes back in
                // state.recoverPassword.
                TextButton(onClick = viewModel::onRecover) { Text(stringResource(R.string.btn_recover_password)) }
            }
            // Every edit goes through onFormChange, which also clears formError, error and
            // emailExists, so an old message vanishes as soon as any field changes.
            FormField(state.firstName, { v -> viewModel.onFormChange { copy(firstName = v) } }, R.string.lbl_first_name)
            FormField(state.lastName, { v -> viewModel.onFormChange { copy(lastName = v) } }, R.string.lbl_last_name)
            FormField(
                state.email, { v -> viewModel.onFormChange { copy(email = v) } }, R.string.lbl_email,
                keyboardType = KeyboardType.Email, isError = state.emailExists,
            )
            // emailExists is set only by onContinue's backend check.
            if (state.emailExists) Text(stringResource(R.string.lbl_email_registered), color = MaterialTheme.colors.error)
            FormField(state.phone, { v -> viewModel.onFormChange { copy(phone = v) } }, R.string.lbl_phone, keyboardType = KeyboardType.Phone)
            FormField(state.birthday, { v -> viewModel.onFormChange { copy(birthday = v) } }, R.string.lbl_birthday)
            Options(
                R.string.lbl_gender, listOf(Gender.FEMALE to R.string.lbl_gender_female, Gender.MALE to R.string.lbl_gender_male),
                state.gender,
            ) { g -> viewModel.onFormChange { copy(gender = g) } }
            // Visible only when the backend returned at least one institution.
            if (health.isVisible) {
                // Declared inside the if, so the open flag is dropped whenever the selector leaves
                // composition.
                var expanded by remember { mutableStateOf(false) }
                Box {
                    OutlinedButton(onClick = { expanded = true }, modifier = Modifier.fillMaxWidth()) {
                        // With nothing chosen, the button shows the field's label instead.
                        Text(health.selectedInstitution.ifEmpty { stringResource(R.string.lbl_health_institution) })
                    }
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        // toSortedMap orders by key, so items follow the keys' order; the values
                        // are both shown and stored.
                        health.options.toSortedMap().values.forEach { name ->
                            DropdownMenuItem(onClick = { viewModel.onInstitutionChange(name); expanded = false }) { Text(name) }
                        }
                    }
                }
            }
        } else {
            Text(stringResource(R.string.til_sign_up_password), style = MaterialTheme.typography.h5)
            // The first step's fields stay in uiState, hidden, while only the password is edited.
            FormField(state.password, { v -> viewModel.onFormChange { copy(password = v) } }, R.string.lbl_password, keyboardType = KeyboardType.Password)
        }
        // formError is a string resource id from local checks; error is the backend's raw message.
        state.formError?.let { Text(stringResource(it), color = MaterialTheme.colors.error) }
        state.error?.let { Text(it, color = MaterialTheme.colors.error) }
        // The same button runs the step that data selects.
        Button(
            onClick = { if (data == null) viewModel.onContinue() else viewModel.onSignUp(data) },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(if (data == null) R.string.btn_continue else R.string.btn_sign_up))
        }
    }
    // Drawn outside the column; both actions only clear recoverPassword.
    state.recoverPassword?.let {
        GreenCrossDialog(
            message = stringResource(R.string.lbl_recover_sent, it.obfuscatedEmail),
            primaryAction = viewModel::onRecoverShown,
            secondaryAction = viewModel::onRecoverShown,
            title = stringResource(R.string.til_recover_password),
        )
    }
}
