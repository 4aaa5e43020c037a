/*
 * Regex checks for form fields, each exposed as a String predicate.
 */
package cl.belbetor.ecommerce.ui.common.validations.rules

/** A rule a form field's text must match. */
class RegexRule(private val regex: Regex) {
    /**
     * matches needs the whole text to match, so a partial match fails.
     */
    fun isSuccessValidator(): (String) -> Boolean = { regex.matches(it) }
}

object CommonRules {
    val onlyAlphaNumeric = RegexRule("""^[a-zA-Z0-9]*$""".toRegex())
    val email = RegexRule("""^[\w.+-]+@[\w-]+(\.[\w-]+)+$""".toRegex())
    /**
     * Accepts exactly nine digits starting with 9, such as 912345678.
     */
    val phone = RegexRule("""^9\d{8}$""".toRegex())
    val birthday = RegexRule("""^(19|20)\d\d-(0[1-9]|1[0-2])-(0[1-9]|[12]\d|3[01])$""".toRegex())
}
