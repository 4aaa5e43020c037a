/*
 * UI state for the document type picker, which is shown by default and preselects the first
 * declared DocumentType.
 */
package cl.belbetor.ecommerce.ui.signup.state

import cl.belbetor.ecommerce.ui.signup.entities.DocumentType

data class TypeDocumentUiState(
    val isVisible: Boolean = true,
    val selected: DocumentType = DocumentType.values().first(),
)
