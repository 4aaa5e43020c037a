/*
 * An error callback that ignores what the exception holds and only raises the shared dialog flag.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.MutableState

internal class ShowDialogOnError(
    private val showDialog: MutableState<Boolean>
): (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        showDialog.value = true
    }
}
