/*
 * Shows a dialog that summarizes an order list: the total order count and the total sum, both read
 * from the arguments held by OrdersSummaryVM. Each value has a row made of a label view and a
 * value view; a null value hides both views of its row, otherwise the value is formatted and both
 * are shown. The binding is created in onCreateView, and onViewCreated relies on it being set
 * first.
 */
package com.telravia.mobile.presentation.main.orders.summary

import com.telravia.mobile.presentation.app.utils.format
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.databinding.DialogOrdersSummaryBinding
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrdersSummaryDialogFragment : Hilt_OrdersSummaryDialogFragment() {
    /**
     * Names this screen for analytics under the order-list-summary scene.
     */
    override val sceneDesc get() = AnalyticsSceneDesc("order-list-summary")
    private val model by viewModels<OrdersSummaryVM>()
    var binding by viewBindings<DialogOrdersSummaryBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogOrdersSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val totalCount = model.args.totalCount
        // Label and value visibility are set in both branches, so each row appears or disappears
        // as one unit.
        if (totalCount != null) {
            binding.tvOrdersSummaryTotalCount.text = format(totalCount, null)
            binding.tvOrdersSummaryTotalCountLabel.isVisible = true
            binding.tvOrdersSummaryTotalCount.isVisible = true
        } else {
            binding.tvOrdersSummaryTotalCountLabel.isVisible = false
            binding.tvOrdersSummaryTotalCount.isVisible = false
        }
        val totalSum = model.args.totalSum
        if (totalSum != null) {
            binding.tvOrdersSummaryTotalSum.text = totalSum.format()
            binding.tvOrdersSummaryTotalSumLabel.isVisible = true
            binding.tvOrdersSummaryTotalSum.isVisible = true
        } else {
            binding.tvOrdersSummaryTotalSumLabel.isVisible = false
            binding.tvOrdersSummaryTotalSum.isVisible = false
        }
    }
}
