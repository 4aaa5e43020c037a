package cl.belbetor.ecommerce.ui.base.delegate

import cl.belbetor.ecommerce.ui.base.state.CustomerInfoUiState
import kotlinx.coroutines.flow.StateFlow

/**
 * The logged customer's information, shared by the view models.
 */
interface CustomerInfoDelegate {
    val customerInfoUiState: StateFlow<CustomerInfoUiState>

    fun isRegisteredUser(): Boolean = customerInfoUiState.value.isGuest.not()

    /** Reads the customer's information again (after a login, a logout or a profile edit). */
    fun onRefreshCustomerInfo()
}
