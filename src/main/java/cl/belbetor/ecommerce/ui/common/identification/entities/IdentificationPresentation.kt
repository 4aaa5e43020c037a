/*
 * Value pair holding a document type name and its identification text.
 */
package cl.belbetor.ecommerce.ui.common.identification.entities

data class IdentificationPresentation(
    val documentType: String,
    val identification: String
)
