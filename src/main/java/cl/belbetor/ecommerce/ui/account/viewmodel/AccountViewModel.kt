/*
 * Loads the account's data and carries out its edits. At creation it reads the generic menu once.
 * Separately, it follows customer info, fetching the profile for each non-guest emission and
 * clearing it for a guest. Profile updates, password changes and logout run as coroutines in
 * viewModelScope and report through showResult into uiState's message or error.
 */
package cl.belbetor.ecommerce.ui.account.viewmodel

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.account.AccountRepository
import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.domain.usecases.account.GetGenericMenuUseCase
import cl.belbetor.ecommerce.domain.usecases.account.entities.ProfileUpdateParams
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.account.entity.toPresentation
import cl.belbetor.ecommerce.ui.account.event.AccountEvent
import cl.belbetor.ecommerce.ui.account.state.AccountUiState
import cl.belbetor.ecommerce.ui.account.state.TransparencyMenuUiState
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AccountViewModel @Inject constructor(
    customerInfoDelegate: CustomerInfoDelegate,
    val analyticsViewModelDelegate: AnalyticsViewModelDelegate,
    private val getGenericMenuUseCase: GetGenericMenuUseCase,
    private val accountRepository: AccountRepository,
    private val loginDataSource: LoginDataSource,
) : BaseViewModel(), CustomerInfoDelegate by customerInfoDelegate {

    private val _uiState = MutableStateFlow(AccountUiState())
    val uiState: StateFlow<AccountUiState> = _uiState
    private val _transparencyMenuUiState = MutableStateFlow(TransparencyMenuUiState())
    val transparencyMenuUiState: StateFlow<TransparencyMenuUiState> = _transparencyMenuUiState

    init {
        launch {
            // Blocks are keyed by type, so for a repeated type the last one wins, and a failed
            // menu leaves every list empty. Example: blocks of types shopping_steps and
            // transparency leave customerOffers empty.
            val blocks = getGenericMenuUseCase(Unit).dataOrNull()?.blocks.orEmpty().associateBy { it.type }
            val items = blocks.mapValues { (_, block) -> block.blockItems.map { it.toPresentation() } }
            _uiState.update {
                it.copy(shoppingSteps = items[SHOPPING_STEPS].orEmpty(), customerOffers = items[CUSTOMER_OFFERS].orEmpty())
            }
            _transparencyMenuUiState.value =
                TransparencyMenuUiState(blocks[TRANSPARENCY]?.name.orEmpty(), items[TRANSPARENCY].orEmpty())
        }
        // Runs for every customer emission: a guest, or a failed fetch, sets the profile to null.
        launch {
            customerInfoUiState.collect { customer ->
                val profile = if (customer.isGuest) null else accountRepository.getProfile().dataOrNull()
                _uiState.update { it.copy(profile = profile) }
            }
        }
    }

    /** Sends the form's names and phone; the rest of the profile goes as it is. */
    fun onUpdateProfile(firstName: String, lastName: String, phone: String) {
        // Does nothing until a profile has loaded.
        val profile = _uiState.value.profile ?: return
        val params = with(profile) {
            // Arguments are positional: the form replaces only first name, last name and phone,
            // and the last field is always null.
            ProfileUpdateParams(birthday, email, firstName, gender?.value, pensionHealthInstitution, lastName, phone, null)
        }
        launch {
            val result = accountRepository.updateProfile(params)
            showResult(result, R.string.lbl_profile_updated)
            result.dataOrNull()?.let { profile ->
                _uiState.update { it.copy(profile = profile) }
                // Runs only on success, after the returned profile replaces the shown one.
                onRefreshCustomerInfo()
            }
        }
    }

    fun onChangePassword(oldPassword: String, newPassword: String) = launch {
        showResult(loginDataSource.onChangePassword(oldPassword, newPassword), R.string.lbl_password_changed)
    }

    fun onLogout() = launch {
        loginDataSource.logout()
        onRefreshCustomerInfo()
        // Emitted after both calls above return, so the screen navigates only once logout and
        // refresh are done.
        emitEvent(AccountEvent.NavigateToLogin)
    }

    private fun showResult(result: Result<*>, message: Int) = _uiState.update {
        // A Success sets the message and clears error. An Error sets its exception message and
        // clears message. Any other Result clears both.
        it.copy(message = message.takeIf { result is Result.Success }, error = (result as? Result.Error)?.exception?.message)
    }

    companion object {
        const val SHOPPING_STEPS = "shopping_steps"
        const val CUSTOMER_OFFERS = "customer_offers"
        const val TRANSPARENCY = "transparency"
    }
}
