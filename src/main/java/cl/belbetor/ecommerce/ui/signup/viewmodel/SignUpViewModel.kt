/*
 * Runs the sign-up's two steps over one SignUpUiState flow. The document comes through the
 * delegate, and health institutions have their own flow. onContinue checks the form locally, asks
 * the validation use case whether the email is taken, and emits NavigateToPassword with trimmed
 * SignUpData. onSignUp registers, logs in with the same email and password, refreshes the customer
 * info and emits NavigateToMain. onRecover and onRecoverShown drive the recovery dialog for a
 * registered document.
 */
package cl.belbetor.ecommerce.ui.signup.viewmodel

import cl.belbetor.ecommerce.chile.R
import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.sources.login.LoginDataSource
import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository
import cl.belbetor.ecommerce.domain.usecases.login.entities.Gender
import cl.belbetor.ecommerce.domain.usecases.login.entities.UserCredential
import cl.belbetor.ecommerce.domain.usecases.signup.ValidateParamsSignUpUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.entities.SignUpParam
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.identification.delegate.IdentificationFieldViewModelDelegate
import cl.belbetor.ecommerce.ui.common.validations.rules.CommonRules
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import cl.belbetor.ecommerce.ui.signup.entities.SignUpData
import cl.belbetor.ecommerce.ui.signup.events.SignUpEvent
import cl.belbetor.ecommerce.ui.signup.state.HealthInstitutionUiState
import cl.belbetor.ecommerce.ui.signup.state.SignUpUiState
import cl.belbetor.ecommerce.ui.signup.state.TypeDocumentUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The sign-up's two steps: the customer's data (NavigateToPassword carries it on), then the
 * password, after which the new customer is logged in (NavigateToMain).
 */
@HiltViewModel
class SignUpViewModel @Inject constructor(
    identificationDelegate: IdentificationFieldViewModelDelegate,
    private val validateParamsUseCase: ValidateParamsSignUpUseCase,
    private val repository: SignUpRepository,
    private val loginDataSource: LoginDataSource,
    private val customerInfoDelegate: CustomerInfoDelegate,
) : BaseViewModel(), IdentificationFieldViewModelDelegate by identificationDelegate {

    private val _uiState = MutableStateFlow(SignUpUiState())
    val uiState: StateFlow<SignUpUiState> = _uiState
    private val _typeDocumentUiState = MutableStateFlow(TypeDocumentUiState())
    val typeDocumentUiState: StateFlow<TypeDocumentUiState> = _typeDocumentUiState
    /**
     * Starts loading and stays so until init's request returns.
     */
    private val _healthInstitutionUiState = MutableStateFlow(HealthInstitutionUiState(isLoading = true))
    val healthInstitutionUiState: StateFlow<HealthInstitutionUiState> = _healthInstitutionUiState

    init {
        launch {
            // A failed request counts as no institutions, which hides the selector.
            val options = repository.getHealthInstitutions().dataOrNull().orEmpty()
            // Visible only when at least one option came back; the options are copied into a new
            // HashMap.
            _healthInstitutionUiState.update { it.copy(isVisible = options.isNotEmpty(), isLoading = false, options = HashMap(options)) }
        }
    }

    fun onTypeDocumentChange(type: DocumentType) {
        // Both this flow and the delegate change; the document field itself reads the delegate's
        // selectedType.
        _typeDocumentUiState.update { it.copy(selected = type) }
        onTypeIdentificationChange(type)
    }

    fun onInstitutionChange(name: String) = _healthInstitutionUiState.update { it.copy(selectedInstitution = name) }

    /**
     * Applies the caller's edit, then clears formError, error and emailExists on every edit.
     */
    fun onFormChange(change: SignUpUiState.() -> SignUpUiState) =
        _uiState.update { it.change().copy(formError = null, error = null, emailExists = false) }

    /** Checks the form, then asks the backend whether the email is taken before the password step. */
    fun onContinue() {
        val form = _uiState.value
        val document = identificationState.value
        // Both names must be non-blank and a gender chosen. The email is checked after trimming,
        // while the phone and birthday are checked as typed. The document must be non-empty and
        // free of errors.
        val valid = listOf(form.firstName, form.lastName).all { it.isNotBlank() } && form.gender != null &&
            CommonRules.email.isSuccessValidator()(form.email.trim()) &&
            CommonRules.phone.isSuccessValidator()(form.phone) &&
            CommonRules.birthday.isSuccessValidator()(form.birthday) &&
            document.identification.isNotEmpty() && !document.hasError
        // Any failed check sets the generic form error and sends nothing.
        if (!valid) return _uiState.update { it.copy(formError = R.string.lbl_form_invalid) }
        launch {
            _uiState.update { it.copy(isLoading = true) }
            // Only the email is validated; a failed call or a missing answer counts as not taken,
            // so the flow goes on to the password step.
            val exists = validateParamsUseCase(ValidateSignUpParam(form.email.trim(), null, null)).dataOrNull()?.emailExists == true
            _uiState.update { it.copy(isLoading = false, emailExists = exists) }
            // A taken email stops here with emailExists set; nothing is emitted.
            if (!exists) emitEvent(
                SignUpEvent.NavigateToPassword(
                    SignUpData(
                        document.selectedType, document.identification, form.firstName.trim(), form.lastName.trim(),
                        form.email.trim(), form.phone, form.birthday, form.gender?.value,
                    )
                )
            )
        }
    }

    fun onSignUp(data: SignUpData) {
        val password = _uiState.value.password
        // Length counts characters, spaces included: 5 is refused with the password rule and 6 is
        // accepted.
        if (password.length < MIN_PASSWORD) return _uiState.update { it.copy(formError = R.string.lbl_password_rule) }
        launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // documentType.name sends the enum constant's name as the backend type.
            val param = with(data) {
                SignUpParam(birthday, email, firstName, gender, lastName, password, phone, documentNumber, documentType.name)
            }
            // A sign-up error is kept as the result; otherwise the login with the same email and
            // password becomes the result.
            val result = repository.signUp(param).let {
                if (it is Result.Error) it else loginDataSource.login(UserCredential(data.email, password))
            }
            // A successful result clears error; a failure shows its exception message.
            _uiState.update { it.copy(isLoading = false, error = (result as? Result.Error)?.exception?.message) }
            // Success here means both the sign-up and the login succeeded.
            if (result is Result.Success) {
                customerInfoDelegate.onRefreshCustomerInfo()
                emitEvent(SignUpEvent.NavigateToMain)
            }
        }
    }

    /** The recovery offered when the document is already registered. */
    fun onRecover() = launch {
        // Sends only the number, not the document type, and sets no loading flag.
        val result = repository.recover(identificationState.value.identification)
        // Success sets the dialog's answer and clears error; failure sets error and leaves
        // recoverPassword null.
        _uiState.update { it.copy(recoverPassword = result.dataOrNull(), error = (result as? Result.Error)?.exception?.message) }
    }

    /**
     * Clearing recoverPassword closes the dialog.
     */
    fun onRecoverShown() = _uiState.update { it.copy(recoverPassword = null) }

    companion object {
        /**
         * The least number of characters onSignUp accepts for the password.
         */
        const val MIN_PASSWORD = 6
    }
}
