/*
 * Holds the flash sale's remaining milliseconds and formats them as hours, minutes and seconds;
 * hours above 99 print with more digits.
 */
package cl.belbetor.ecommerce.ui.main.state

import java.util.Locale

/** Time left of the flash sale. */
data class CountdownUiState(val remainingMillis: Long = 0L) {
    fun isActive(): Boolean = remainingMillis > 0

    /** HH:MM:SS */
    val text: String
        get() {
            val seconds = remainingMillis / 1000
            return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }
}
