package cl.belbetor.ecommerce.ui.common.identification.state

import cl.belbetor.ecommerce.ui.signup.entities.DocumentType

/**
 * The document field. requireValidate: the backend check is still due (on the next focus loss);
 * identificationExists: the backend found the document registered.
 */
data class IdentificationFieldState(
    val identification: String = "",
    val selectedType: DocumentType = DocumentType.values().first(),
    val hasError: Boolean = false,
    val helperText: Int? = null,
    val requireValidate: Boolean = true,
    val identificationChanged: Boolean = false,
    val identificationExists: Boolean = false,
)
