/*
 * Adapts a navigator that takes a target and an error callback into a no-argument action; any
 * reported failure sets showDialog.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.MutableState

internal class NavigateToTarget(
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val target: String,
    private val showDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        navigateTo(target, ShowDialogOnTargetError(showDialog))
    }
}
