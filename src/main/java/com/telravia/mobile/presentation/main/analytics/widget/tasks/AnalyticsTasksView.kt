/*
 * Renders the tasks widget on the list-chart base. The view model loads per-performer rows and
 * totals. The inner binder draws each row as a three-part bar scaled to model.maxTotalCount, and
 * updateStateHeader writes the totals into the header. A bar tap goes to the view model, which
 * posts a one-shot event. onViewAttached observes that event and swaps a task list into the main
 * container with the event's filter. It also builds the filter delegate that the switcher uses.
 */
package com.telravia.mobile.presentation.main.analytics.widget.tasks

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.telravia.core.android.recyclerview.adapter.ViewBindingViewBinder
import com.telravia.mobile.R
import com.telravia.mobile.features.analytics.presentation.databinding.ItemAnalyticsBarBinding
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel
import com.telravia.mobile.presentation.main.analytics.delegates.SelectTaskFilterDelegate
import com.telravia.mobile.presentation.main.analytics.view.HorizontalBarChartView
import com.telravia.mobile.presentation.main.analytics.widget.tasks.model.TasksChartItem
import com.telravia.mobile.presentation.main.tasks.TasksListFragment
import com.telravia.mobile.presentation.main.tasks.TasksListVM

/**
 * The tasks widget: a bar per performer (done, open and overdue tasks due in the period), the
 * totals in the header. A bar opens that performer's tasks; the switcher opens the performers or
 * period picker, as the widget's switch says.
 */
class AnalyticsTasksView : Hilt_AnalyticsTasksView<AnalyticsTasksViewModel> {

    /**
     * Passes classId 0, which the Hilt base's inject() reads to take the tasks branch.
     */
    constructor(context: Context) : super(context, 0)

    /**
     * Also passes classId 0, so this view never goes through classIdOf.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Matches the type argument given to the Hilt base.
     */
    override val modelClass: Class<AnalyticsTasksViewModel> = AnalyticsTasksViewModel::class.java

    /**
     * Created on first use; being an inner class, it reads model at bind time for the scale and
     * for the tap handler.
     */
    override val listItemViewBinder: ViewBindingViewBinder<TasksChartItem, ItemAnalyticsBarBinding> by lazy { TasksBarViewBinder() }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        // The getter lambda reads model.filter when the delegate asks, so a filter changed after
        // attach is seen. The setter forwards each filter and its checked flag to model.setFilter.
        val delegate = SelectTaskFilterDelegate(
            holdFragment,
            model.widget.id.toString(),
            { model.filter },
            { filter, checked -> model.setFilter(filter, checked) },
            selectRangeDate,
        )
        // The widget's switchKey decides which picker the delegate opens.
        binding.tvAnalyticsSwitcher.setOnClickListener { delegate.onSwitchClick(model.widget.switchKey) }
        // Observed with the fragment's view lifecycle, so the observer is removed when that view
        // is destroyed.
        model.onOpenTaskList.observe(holdFragment.viewLifecycleOwner) { event ->
            if (event.handled) return@observe
            // LiveData hands its last value to each new observer, so without this flag a reattach
            // would open the same list again.
            event.handled = true
            val tasks = TasksListFragment().apply {
                // The tapped bar's filter travels as inputFilter inside the args bundle entry.
                arguments = bundleOf("args" to TasksListVM.Args(false, inputFilter = event.value))
            }
            // Shown in fcv_main through the manager that holds holdFragment.
            holdFragment.parentFragmentManager.replace(R.id.fcv_main, tasks, null)
        }
    }

    override fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState) {
        // Only the Success state shows the totals line; other states hide it and leave its old
        // text in place.
        binding.tvAnalyticsDescriptionFilter.isVisible = state is BaseAnalyticsViewModel.HeaderUIState.Success
        if (state is BaseAnalyticsViewModel.HeaderUIState.Success) {
            // The totals come from the view model's last loadHeaderData. They are summed over all
            // rows, including rows without a performer, which get no bar.
            binding.tvAnalyticsDescriptionFilter.text = context.getString(
                R.string.analytics_tasks_totals,
                model.completedTotal,
                model.notCompletedTotal,
                model.overdueTotal,
            )
        }
    }

    /** A performer's bar: done, open and overdue parts, scaled to the performer with most tasks. */
    private inner class TasksBarViewBinder : ViewBindingViewBinder<TasksChartItem, ItemAnalyticsBarBinding>() {

        override fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
            ItemAnalyticsBarBinding.inflate(inflater, parent)

        override fun bind(binding: ItemAnalyticsBarBinding, item: TasksChartItem) {
            binding.tvDescription.text = item.performer.nickName
            binding.tvTotal.text = item.totalCount.toString()
            // Pixels per task are 60% of the screen width divided by the largest total, with a
            // floor of 1 on the divisor. E.g. a 1080 px screen and a largest total of 12 give 648
            // / 12 = 54 px. A performer with 3 done and 5 not done, 2 of them overdue, gets parts
            // of 3, 3 and 2 tasks: 162, 162 and 108 px. The open part is not done minus overdue,
            // floored at 0.
            binding.hbcvBar.setData(
                binding.root.resources.displayMetrics.widthPixels * BAR_WIDTH_SHARE / model.maxTotalCount.coerceAtLeast(1),
                listOf(
                    HorizontalBarChartView.BarData(item.completedCount, COLOR_COMPLETED),
                    HorizontalBarChartView.BarData((item.notCompletedCount - item.overdueCount).coerceAtLeast(0), COLOR_OPEN),
                    HorizontalBarChartView.BarData(item.overdueCount, COLOR_OVERDUE),
                ),
                false,
            )
            // The view model adds this performer and the bar's date range to the widget's filter,
            // then posts the event observed in onViewAttached.
            binding.root.setOnClickListener { model.onOpenTasksClick(item) }
        }

        /**
         * Bars are matched by performer id, so a performer whose counts change is updated in
         * place.
         */
        override fun areItemsTheSame(oldItem: TasksChartItem, newItem: TasksChartItem) = oldItem.performer.id == newItem.performer.id

        override fun areContentsTheSame(oldItem: TasksChartItem, newItem: TasksChartItem) = oldItem == newItem
    }

    /**
     * Fixed colours for the done, open and overdue parts, the same for every performer.
     */
    private companion object {
        /** The widest bar takes this share of the screen's width. */
        const val BAR_WIDTH_SHARE = 0.6f
        val COLOR_COMPLETED = Color.rgb(52, 199, 89)
        val COLOR_OPEN = Color.rgb(0, 122, 255)
        val COLOR_OVERDUE = Color.rgb(255, 59, 48)
    }
}
