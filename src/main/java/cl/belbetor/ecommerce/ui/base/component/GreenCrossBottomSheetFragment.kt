/*
 * A DialogFragment that renders its Compose content inside AppTheme and pins its window to the
 * bottom edge at full width.
 */
package cl.belbetor.ecommerce.ui.base.component

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import cl.belbetor.ecommerce.ui.theme.AppTheme

/**
 * A sheet at the bottom of the screen holding Compose content; shown with tryShow, hidden with tryHide.
 */
class GreenCrossBottomSheetFragment(private val content: @Composable () -> Unit = {}) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply { setContent { AppTheme(content) } }

    // The dialog's window is available only once the dialog starts, so the layout is set here.
    // Without it, the window keeps the platform's default size and centred position.
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
