/*
 * Declares what a form's view model exposes for the identification field: its parameters, a
 * StateFlow of the field's state, and the handlers the field calls on focus, text and type changes
 * and to set a helper text.
 */
package cl.belbetor.ecommerce.ui.common.identification.delegate

import androidx.compose.ui.focus.FocusState
import cl.belbetor.ecommerce.ui.common.identification.entities.IdentificationPresentation
import cl.belbetor.ecommerce.ui.common.identification.state.IdentificationFieldState
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType
import kotlinx.coroutines.flow.StateFlow

/** The document type and number field of the forms that ask for one. */
interface IdentificationFieldViewModelDelegate {
    val identificationParams: IdentificationPresentation
    val identificationState: StateFlow<IdentificationFieldState>
    fun onDocumentFocusChanged(focusState: FocusState)
    fun setHelperErrorIdentification(helperText: Int)
    fun onIdentificationChange(value: String)
    fun onTypeIdentificationChange(value: DocumentType)
}
