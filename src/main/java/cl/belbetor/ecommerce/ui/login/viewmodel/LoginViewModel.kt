/*
 * Keeps the login form and runs both kinds of login through one shared path. That path marks the
 * form as loading, calls the data source, then clears loading and sets the failure message. Only
 * on success does it request a customer-info refresh and then emit LoggedIn. Editing either field
 * clears both kinds of error.
 */
package cl.belbetor.ecommerce.ui.login.viewmodel

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.domain.usecases.account.entities.Profile
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.login.event.LoginEvent
import cl.belbetor.ecommerce.ui.login.state.LoginUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginDataSource: LoginDataSource,
    private val customerInfoDelegate: CustomerInfoDelegate,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState

    /**
     * A new value also clears the backend error and the missing-fields flag.
     */
    fun onEmailChange(value: String) = _uiState.update { it.copy(email = value, error = null, missingFields = false) }

    fun onPasswordChange(value: String) = _uiState.update { it.copy(password = value, error = null, missingFields = false) }

    fun onLogin() {
        val state = _uiState.value
        // The email is checked for blank, but the password only for empty, so a password of spaces
        // is still sent.
        if (state.email.isBlank() || state.password.isEmpty()) {
            _uiState.update { it.copy(missingFields = true) }
            return
        }
        // The email is sent trimmed and the password unchanged, both taken from the snapshot read
        // above.
        enter { loginDataSource.login(UserCredential(state.email.trim(), state.password)) }
    }

    fun onGuestLogin() = enter { loginDataSource.guestLogin() }

    /**
     * Also clears earlier errors before the call.
     */
    private fun enter(login: suspend () -> Result<Profile>) = launch {
        _uiState.update { it.copy(isLoading = true, error = null, missingFields = false) }
        val result = login()
        // A Success sets error to null, and so does an Error whose exception has no message, so
        // nothing is shown.
        _uiState.update { it.copy(isLoading = false, error = (result as? Result.Error)?.exception?.message) }
        if (result is Result.Success) {
            // The customer-info refresh is requested before LoggedIn is emitted.
            customerInfoDelegate.onRefreshCustomerInfo()
            emitEvent(LoginEvent.LoggedIn)
        }
    }
}
