/*
 * UI state for a health institution picker, which starts hidden, idle, with no options and nothing
 * selected.
 */
package cl.belbetor.ecommerce.ui.signup.state

import java.util.HashMap

data class HealthInstitutionUiState(
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val options: HashMap<Int, String> = hashMapOf(),
    val selectedInstitution: String = "",
)
