package cl.belbetor.ecommerce.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Parses this text with the given SimpleDateFormat pattern; null when it does not match.
 */
fun String.toDate(format: String): Date? = try {
    SimpleDateFormat(format, Locale.getDefault()).parse(this)
} catch (e: ParseException) {
    null
}
