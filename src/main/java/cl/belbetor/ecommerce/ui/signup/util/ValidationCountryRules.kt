/*
 * Checks document numbers per DocumentType and maps each type to message ids. A passport number
 * must pass all four PassportRegex checks, and the repeat and sequence checks are negated so a
 * match rejects. isValidDocumentNumber is a member extension, so callers need an instance in
 * scope, for example with(rules) { value.isValidDocumentNumber(type) }.
 */
package cl.belbetor.ecommerce.ui.signup.util

import cl.belbetor.ecommerce.ui.common.identification.model.IdentificationFieldMessage
import cl.belbetor.ecommerce.ui.signup.entities.DocumentType

import javax.inject.Inject

class ValidationCountryRules @Inject constructor() {

    private fun String.isValidMinMax(min: Int, max: Int): Boolean {
        return length in min..max
    }

    private fun maxChars(value: String): Boolean {
        return value.matches(PassportRegex.maximumCharacters)
    }

    /**
     * Negated, so this returns false once seven identical characters run together.
     */
    private fun maxRepeatedChars(value: String): Boolean {
        return !value.matches(PassportRegex.repeatedCharacters)
    }

    private fun maxSequenceOfLetters(value: String): Boolean {
        return !value.matches(PassportRegex.sequenceOfLetters)
    }

    private fun maxSequenceOfNumbers(value: String): Boolean {
        return !value.matches(PassportRegex.sequenceOfNumbers)
    }

    /**
     * Returns its input unchanged for every document type.
     */
    fun formatDocumentNumber(value: String) = value

    /**
     * The when has no else branch, so adding a DocumentType stops compilation until it gets a
     * message.
     */
    fun getCountryValidDocumentErrorMessage(documentType: DocumentType): Int = when (documentType) {
        DocumentType.PASSPORT -> IdentificationFieldMessage.DocumentPassaportInvalidErrorMessage.message
        DocumentType.FOREIGN_ID -> IdentificationFieldMessage.DocumentForeignInvalidErrorMessage.message
        DocumentType.CITIZEN_CARD -> IdentificationFieldMessage.DocumentLocalInvalidErrorMessage.message
    }

    fun getCountryValidDocumentMessage(documentType: DocumentType): Int = when (documentType) {
        DocumentType.PASSPORT -> IdentificationFieldMessage.DocumentPassaportRegisteredErrorMessage.message
        DocumentType.FOREIGN_ID -> IdentificationFieldMessage.DocumentForeignRegisteredErrorMessage.message
        DocumentType.CITIZEN_CARD -> IdentificationFieldMessage.DocumentLocalRegisteredErrorMessage.message
    }

    fun String.isValidDocumentNumber(typeDocument: DocumentType): Boolean {
        return when (typeDocument) {
            // The && chain stops at the first failure; for AAAAAAA1 the charset and both sequence
            // checks pass, and maxRepeatedChars rejects it.
            DocumentType.PASSPORT -> maxChars(this) &&
                    maxSequenceOfNumbers(this) &&
                    maxSequenceOfLetters(this) &&
                    maxRepeatedChars(this)

            // The regex already limits length to 6..10, and isValidMinMax checks the same bound;
            // AB12345 passes and AB123 fails.
            DocumentType.FOREIGN_ID -> """^([a-zA-Z0-9]{6,10})$""".toRegex().matches(this) && this.isValidMinMax(6, 10)
            // Digits only: 1234567 passes and 12345A7 fails.
            DocumentType.CITIZEN_CARD -> """^(\d{6,10})$""".toRegex().matches(this) && this.isValidMinMax(6, 10)
        }
    }
}
