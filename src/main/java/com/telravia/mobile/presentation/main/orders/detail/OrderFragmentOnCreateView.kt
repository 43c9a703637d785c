/*
 * Builds the order screen's views in two steps: it inflates the collapsing header and the
 * scrollable part, and stores both bindings on the fragment. It then hands control to the
 * fragment's content setup on the main thread.
 */
package com.telravia.mobile.presentation.main.orders.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentOrderScrollablePartBinding
import com.telravia.mobile.databinding.OrderCollapsingHeaderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Inflates the header and the scrollable part, then initializes the order content on the main thread */
internal suspend fun inflateOrderViews(
    fragment: OrderFragment,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
) {
    // Inflated with no parent, so the header gets no layout params from any container here.
    val headerBinding = OrderCollapsingHeaderBinding.inflate(inflater, null, false)
    fragment.headerBinding = headerBinding
    val scrollablePartBinding =
        FragmentOrderScrollablePartBinding.inflate(inflater, container, false)
    // Height 0 in a ConstraintLayout means match constraints, so the part stretches from below the
    // tabs view down to the parent's bottom.
    scrollablePartBinding.root.layoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0).apply {
            topToBottom = R.id.tabs
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            // Inside a bottom sheet the part sizes to its content instead of filling the space
            // down to the bottom.
            if (fragment.isParentBottomSheet()) {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    fragment.binding = scrollablePartBinding
    // Both bindings are assigned before this point so that initOrderContent can read them; running
    // it on Dispatchers.Main keeps view setup on the UI thread even when the caller runs
    // elsewhere.
    withContext(Dispatchers.Main) {
        fragment.initOrderContent(savedInstanceState)
    }
}
