package cl.belbetor.ecommerce.ui.signup.entities

import cl.belbetor.ecommerce.chile.R

/** The names match TypeDocument's, which gives the backend's code for each. */
enum class DocumentType(val label: Int) {
    CITIZEN_CARD(R.string.lbl_document_citizen_card),
    FOREIGN_ID(R.string.lbl_document_foreign_id),
    PASSPORT(R.string.lbl_document_passport),
}
