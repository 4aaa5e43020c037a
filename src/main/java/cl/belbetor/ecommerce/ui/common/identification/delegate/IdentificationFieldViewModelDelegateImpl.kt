/*
 * Manages the state of an identity-document input field for sign-up and exposes it as a read-only
 * StateFlow. Typing updates the stored number locally: input that is not alphanumeric is dropped,
 * and the rest is checked against the country rules for the selected type. When the field loses
 * focus, a backend check marks the field in error if the number is already registered. Changing
 * the document type resets the whole state. identificationParams gives the current type name and
 * number.
 */
package cl.belbetor.ecommerce.ui.common.identification.delegate

import androidx.compose.ui.focus.FocusState
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.domain.usecases.signup.ValidateParamsSignUpUseCase
import cl.belbetor.ecommerce.domain.usecases.signup.entities.ValidateSignUpParam
import cl.belbetor.ecommerce.ui.common.identification.entities.IdentificationPresentation
import cl.belbetor.ecommerce.ui.common.identification.model.IdentificationFieldMessage
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.common.validations.rules.CommonRules
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import cl.belbetor.ecommerce.ui.signup.util.ValidationCountryRules
import cl.belbetor.ecommerce.util.isTrue
import cl.belbetor.ecommerce.util.orEmpty
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The delegate is its own coroutine scope, built from the injected main dispatcher, so
 * checkDocument's launch runs there.
 */
class IdentificationFieldViewModelDelegateImpl @Inject constructor(
    private val countryRules: ValidationCountryRules,
    private val validateParamsUseCase: ValidateParamsSignUpUseCase,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher,
) : IdentificationFieldViewModelDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {

    private val _identificationState = MutableStateFlow(IdentificationFieldState())

    /**
     * Rebuilt on every read from the latest state, so it always reflects the current type name and
     * number.
     */
    override val identificationParams: IdentificationPresentation
        get() = IdentificationPresentation(
            documentType = identificationState.value.selectedType.name,
            identification = identificationState.value.identification
        )

    override val identificationState: StateFlow<IdentificationFieldState>
        get() = _identificationState

    override fun onDocumentFocusChanged(focusState: FocusState) {
        // The remote check runs only when all four conditions passed to isTrue apply: focus is
        // lost, validation is pending, there is no local error, and the number is non-empty.
        if (isTrue(
                focusState.isFocused.not(),
                identificationState.value.requireValidate,
                identificationState.value.hasError.not(),
                identificationState.value.identification.isNotEmpty()
            )
        ) {
            checkDocument()
        }
    }

    // Asks the backend whether the entered document is already registered and flags the field if so.
    private fun checkDocument() {
        _identificationState.update { state -> state.copy(requireValidate = true) }
        launch {
            // The use case gets no first parameter, only the type name and number. The
            // identificationExists flag from the result is passed through orEmpty.
            val isDocumentDuplicated = validateParamsUseCase.invoke(
                ValidateSignUpParam(
                    null,
                    identificationState.value.selectedType.name,
                    identificationState.value.identification
                )
            ).dataOrNull()?.identificationExists.orEmpty()
            _identificationState.update { state ->
                state.copy(
                    hasError = isDocumentDuplicated,
                    helperText = if (isDocumentDuplicated) {
                        // A duplicated document replaces the helper text with the country's
                        // valid-document message. Otherwise the existing text is kept.
                        countryRules.getCountryValidDocumentMessage(
                            identificationState.value.selectedType
                        )
                    } else {
                        state.helperText
                    },
                    requireValidate = false,
                    identificationChanged = false,
                    identificationExists = isDocumentDuplicated
                )
            }
        }
    }

    /**
     * Forces an error with a given helper text and leaves the entered number untouched.
     */
    override fun setHelperErrorIdentification(helperText: Int) {
        _identificationState.update { state ->
            state.copy(
                hasError = true,
                helperText = helperText
            )
        }
    }

    override fun onIdentificationChange(value: String) {
        // Input that fails the alphanumeric rule is ignored, so the field keeps its previous
        // value.
        if (CommonRules.onlyAlphaNumeric.isSuccessValidator().invoke(value)) {
            val selectedType = identificationState.value.selectedType
            _identificationState.update {
                it.copy(
                    identification = value,
                    hasError = with(countryRules) { value.isValidDocumentNumber(selectedType) }.not(),
                    helperText = if (with(countryRules) { value.isValidDocumentNumber(selectedType) }) {
                        IdentificationFieldMessage.DocumentNumberSuccessMessage.message
                    } else {
                        countryRules.getCountryValidDocumentErrorMessage(selectedType)
                    },
                    identificationChanged = true
                )
            }
        }
    }

    override fun onTypeIdentificationChange(value: DocumentType) {
        // Only selectedType is kept; the number, error and flags go back to the
        // IdentificationFieldState defaults.
        _identificationState.update { IdentificationFieldState(selectedType = value) }
    }
}
