package cl.belbetor.ecommerce.ui.base.delegate

import android.util.Log
import javax.inject.Inject

/**
 * Analytics events of the screens. No analytics service is served here: events go to the log.
 */
interface AnalyticsViewModelDelegate {
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap())
}

class AnalyticsViewModelDelegateImpl @Inject constructor() : AnalyticsViewModelDelegate {
    override fun logEvent(name: String, params: Map<String, Any?>) {
        Log.i(TAG, "$name $params")
    }

    companion object {
        const val TAG = "Analytics"
    }
}
