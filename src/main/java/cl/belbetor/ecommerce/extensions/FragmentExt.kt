/*
 * Extensions that hide a GreenCrossBottomSheetFragment only while visible and show it only when
 * not already present.
 */
package cl.belbetor.ecommerce.extensions

import android.content.Context

import androidx.fragment.app.FragmentActivity

import cl.belbetor.ecommerce.ui.base.component.GreenCrossBottomSheetFragment

fun GreenCrossBottomSheetFragment.tryHide() {
	if (isVisible) {
		dismiss()
	}
}

fun GreenCrossBottomSheetFragment.tryShow(context: Context) {
	// The context must be a FragmentActivity; any other context makes this cast throw.
	val fragmentManager = (context as FragmentActivity).supportFragmentManager
	val fragmentTag = "GreenCrossBottomSheetFragment"
	val fragment = fragmentManager.findFragmentByTag(fragmentTag)
	val isFragmentPresent = fragment != null

	// Showing is skipped when this instance is added or any fragment already holds the shared tag.
	if (isAdded.not() && isFragmentPresent.not()) {
		try {
			show(fragmentManager, fragmentTag)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
