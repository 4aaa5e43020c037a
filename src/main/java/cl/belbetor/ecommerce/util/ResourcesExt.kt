/*
 * Formats a plural string from the current Context: count picks the form and args fill the
 * placeholders.
 */
package cl.belbetor.ecommerce.util

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralsResource(@PluralsRes id: Int, count: Int, args: Array<out Any>): String =
    LocalContext.current.resources.getQuantityString(id, count, *args)
