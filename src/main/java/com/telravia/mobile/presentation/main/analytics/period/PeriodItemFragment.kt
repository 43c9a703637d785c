/*
 * Shows the relative periods of one group as a list and hands the tapped one back to the screen
 * that opened it. The view model supplies the items and a mutable Args object holding the current
 * selection. The adapter's binder gets a lambda returning that selection and a click callback into
 * onItemSelected. A pick updates Args, refreshes the old row, posts the item as a fragment result
 * under the caller's request key, then pops the back stack.
 */
package com.telravia.mobile.presentation.main.analytics.period

import com.telravia.mobile.createOffsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.telravia.core.android.recyclerview.adapter.SimpleAdapter
import com.telravia.core.android.recyclerview.itemdecoration.DividerOffsetDecoration
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentPeriodItemBinding
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PeriodItemFragment : Hilt_PeriodItemFragment() {
    val model: PeriodItemViewModel by viewModels()

    /**
     * The lambdas read model only when the binder calls them, so building the adapter at
     * construction does not touch the view model early.
     */
    private val adapter: SimpleAdapter = run {
        val viewBinder = PeriodItemViewBinder(
            0, { model.args.selectedItem },
            { item: Any? -> onItemSelected(item as AnalyticsPeriodRelative) }
        )
        SimpleAdapter(viewBinder)
    }
    private var binding by viewBindings<FragmentPeriodItemBinding>()

    override val sceneDesc
        get() = AnalyticsSceneDesc("analytics-parameter-period")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodItemBinding.inflate(inflater)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().setTitle(R.string.beginning_of_period)
        binding.rvAnalyticsType.adapter = adapter
        // toList() gives the adapter its own copy, so later changes to model.items do not alter
        // the list it holds.
        adapter.submitList(model.items.toList())
        val dividerDecor = DividerOffsetDecoration(
            divider = createOffsetDrawable(requireContext()),
            offsetStart = 0
        )
        binding.rvAnalyticsType.addItemDecoration(dividerDecor)
    }

    private fun onItemSelected(item: AnalyticsPeriodRelative) {
        if (model.args.selectedItem != null) {
            // The position is looked up before the selection is replaced. The notify comes after
            // the assignment, so the rebound row sees the new value.
            val oldItemPos = model.items.indexOf(model.args.selectedItem)
            model.args.selectedItem = item
            adapter.notifyItemChanged(oldItemPos)

        } else {
            model.args.selectedItem = item
        }

        // The caller listens under its own requestKey, so the result reaches only that listener.
        setFragmentResult(
            model.args.requestKey,
            bundleOf("KEY_RESULT_PERIOD_ITEM" to item)
        )
        // POP_BACK_STACK_INCLUSIVE removes the named entry as well as everything above it, which
        // closes this screen after the result is set.
        parentFragmentManager.popBackStack(
            "PERIOD_ITEM_TRANSACTION_NAME",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
}
