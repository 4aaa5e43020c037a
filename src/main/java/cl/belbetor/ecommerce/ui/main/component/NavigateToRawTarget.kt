/*
 * Binds one raw target and the shared dialog flag to a two-argument navigator and exposes the
 * result as a plain no-argument action.
 */
package cl.belbetor.ecommerce.ui.main.component

import androidx.compose.runtime.MutableState

internal class NavigateToRawTarget(
    private val navigateTo: (String, (Exception) -> Unit) -> Unit,
    private val rawTarget: String,
    private val showDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        navigateTo(rawTarget, ShowDialogOnError(showDialog))
    }
}
