package com.telravia.mobile.presentation.main.calls

import androidx.fragment.app.Fragment
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView

/**
 * Lazy initializer shared by screens, chosen by [classId]. Id 3 is the calls-by-manager widget the
 * widget's edit screen [owner] shows as its preview (it needs the attached fragment's context).
 */
class WidgetPreviewInitializer(
    private val classId: Int,
    private val owner: Any,
) : () -> Any {
    override fun invoke(): Any = when (classId) {
        3 -> AnalyticsCallsByManagerView((owner as Fragment).requireContext())
        else -> throw NoWhenBranchMatchedException()
    }
}
