/*
 * Pairs each helper message with its string resource: one success text, then an invalid and an
 * already-registered error for each of the local, foreign and passport documents.
 */
package cl.belbetor.ecommerce.ui.common.identification.model

import cl.belbetor.ecommerce.chile.R

/** The helper texts of the document field. */
enum class IdentificationFieldMessage(val message: Int) {
    /**
     * message holds a resource id, not text; it must be resolved through resources before it is
     * shown.
     */
    DocumentNumberSuccessMessage(R.string.lbl_document_valid),
    DocumentLocalInvalidErrorMessage(R.string.lbl_document_local_invalid),
    DocumentForeignInvalidErrorMessage(R.string.lbl_document_foreign_invalid),
    DocumentPassaportInvalidErrorMessage(R.string.lbl_document_passport_invalid),
    DocumentLocalRegisteredErrorMessage(R.string.lbl_document_local_registered),
    DocumentForeignRegisteredErrorMessage(R.string.lbl_document_foreign_registered),
    DocumentPassaportRegisteredErrorMessage(R.string.lbl_document_passport_registered),
}
