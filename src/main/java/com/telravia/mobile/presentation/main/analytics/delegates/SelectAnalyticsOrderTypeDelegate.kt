/*
 * Receives the chosen analytics order type back from a simple extra picker and passes it to the
 * owner through the setAnalyticsOrderType callback. The listener is registered on the parent
 * fragment manager at construction, under a key made unique by requestId.
 */
package com.telravia.mobile.presentation.main.analytics.delegates

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.telravia.mobile.model.analytics.AnalyticsOrderType
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM

class SelectAnalyticsOrderTypeDelegate(
    private val fragment: Fragment,
    requestId: String,
    private val getAnalyticsOrderType: () -> AnalyticsOrderType?,
    private val setAnalyticsOrderType: (AnalyticsOrderType) -> Unit,
) : FragmentResultListener {

    /**
     * The requestId is appended to the prefix, so requestId "A" gives the key
     * "REQUEST_KEY_ANALYTICS_ORDER_TYPEA".
     */
    private val uniqueRequestKey = REQUEST_KEY_ANALYTICS_ORDER_TYPE + requestId

    init {
        // Because the listener is tied to the fragment's lifecycle, results are delivered only
        // while that fragment is at least STARTED.
        fragment.parentFragmentManager.setFragmentResultListener(uniqueRequestKey, fragment, this)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey == uniqueRequestKey) {
            // Each payload is cast to AnalyticsOrderType, and the first one is taken. A null or
            // empty result leaves the current value unchanged.
            val selectedAnalyticsOrderTypes =
                SimpleExtraPickerVM.getResultExtras(result)?.map { it.payload as AnalyticsOrderType }
            val newAnalyticsOrderType = selectedAnalyticsOrderTypes?.firstOrNull()
            if (newAnalyticsOrderType != null) {
                setAnalyticsOrderType(newAnalyticsOrderType)
            }
        }
    }

    private companion object {
        const val REQUEST_KEY_ANALYTICS_ORDER_TYPE = "REQUEST_KEY_ANALYTICS_ORDER_TYPE"
    }
}
