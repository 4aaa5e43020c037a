package cl.belbetor.ecommerce.ui.signup.state

import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender
import cl.belbetor.ecommerce.domain.usecases.signup.entities.RecoverPassword

/**
 * The sign-up form. formError: a string resource for a refused field; error: the backend's;
 * recoverPassword: the answer of the recovery offered to a registered document.
 */
data class SignUpUiState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val birthday: String = "",
    val gender: Gender? = null,
    val password: String = "",
    val emailExists: Boolean = false,
    val formError: Int? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val recoverPassword: RecoverPassword? = null,
)
