/*
 * Holds one customer state for the app and fills it on creation and on each onRefreshCustomerInfo.
 * Each refresh runs on the IO scope. The profile is asked for only when stored user data reads
 * successfully. Only a profile of type REGISTERED gives a filled, non-guest state; anything else
 * resets to the guest default. Refreshes are launched without any lock, so the one that finishes
 * last sets the state.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.account.AccountRepository
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.di.IoDispatcher
import cl.belbetor.ecommerce.domain.usecases.login.entities.AuthType
import cl.belbetor.ecommerce.ui.base.state.CustomerInfoUiState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * One customer state for the app, read from the backend's profile of the stored session; without
 * a session (nobody logged in) or with a guest's, the customer is a guest.
 */
@Singleton
class CustomerInfoDelegateImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val preferencesRepository: PreferencesRepository,
    @IoDispatcher dispatcher: CoroutineDispatcher,
) : CustomerInfoDelegate {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val _customerInfoUiState = MutableStateFlow(CustomerInfoUiState())
    override val customerInfoUiState: StateFlow<CustomerInfoUiState> = _customerInfoUiState

    /**
     * Readers see the guest default until this first read ends.
     */
    init {
        onRefreshCustomerInfo()
    }

    override fun onRefreshCustomerInfo() {
        scope.launch {
            // A failed profile call gives null through dataOrNull and so a guest.
            val profile = if (preferencesRepository.getUserData() is Result.Success) {
                accountRepository.getProfile().dataOrNull()
            } else null
            // A logged guest session also maps to the plain default, dropping any profile fields.
            _customerInfoUiState.value = if (profile == null || profile.type != AuthType.REGISTERED) {
                CustomerInfoUiState()
            } else {
                CustomerInfoUiState(
                    firstName = profile.firstName.orEmpty(),
                    lastName = profile.lastName.orEmpty(),
                    email = profile.email.orEmpty(),
                    customerNumber = profile.customerNo,
                    isGuest = false,
                )
            }
        }
    }
}
