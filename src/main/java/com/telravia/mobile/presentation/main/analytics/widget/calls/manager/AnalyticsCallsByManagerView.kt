/*
 * Shows the calls-by-manager analytics widget: a header of five call counters plus a list and
 * legend, both built lazily on first use. When the view is attached, the switcher button opens a
 * SelectCallFilterDelegate. Its callback, with id 1, writes the chosen filter back into the model,
 * and the onOpenCallList observer is re-registered. The base class calls updateStateHeader with
 * each header state. It hides the header on error, shimmers the counters while loading, and on
 * success fills in the counts and makes them clickable.
 */
package com.telravia.mobile.presentation.main.analytics.widget.calls.manager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.telravia.mobile.presentation.app.fragment.SwitchingObserver
import androidx.recyclerview.widget.ListAdapter
import com.telravia.mobile.databinding.FragmentCustomersBinding
import com.telravia.mobile.presentation.app.view.ItemClickListener
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsViewModel.HeaderUIState
import com.telravia.mobile.presentation.main.analytics.delegates.SelectCallFilterDelegate
import com.telravia.mobile.presentation.main.analytics.view.CounterBlockView
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.viewbinder.AnalyticsCallsByManagerViewBinder
import com.telravia.mobile.presentation.main.analytics.widget.tasks.Hilt_AnalyticsTasksView

class AnalyticsCallsByManagerView : Hilt_AnalyticsTasksView<AnalyticsCallsByManagerViewModel> {

    override val modelClass = AnalyticsCallsByManagerViewModel::class.java

    /**
     * Built by the same initializer class as legendAdapter, which passes 5 where the legend passes
     * 0; lazy defers creation until listItemViewBinder is first read.
     */
    private val listItemViewBinderDelegate = lazy(AnalyticsCallsByManagerViewInitializer(this, 5))

    override val listItemViewBinder
        get() = listItemViewBinderDelegate.value as AnalyticsCallsByManagerViewBinder

    constructor(context: Context) : super(context, 1)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 1)

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        // A new delegate is built on every attach. The filter is passed as a lambda, so the
        // delegate reads model.filter when it needs it and sees later changes rather than the
        // value at attach time.
        val delegate = SelectCallFilterDelegate(
            holdFragment,
            model.widget.id.toString(),
            { model.filter },
            AnalyticsCallsByManagerViewCallback(this, 1),
            selectRangeDate
        )

        binding.tvAnalyticsSwitcher.setOnClickListener(ItemClickListener(delegate, 17, this))
        // Removing existing observers first keeps repeated attaches from stacking several
        // observers on the same lifecycle owner, which would run the handler more than once per
        // event.
        model.onOpenCallList.removeObservers(holdFragment.viewLifecycleOwner)
        model.onOpenCallList.observe(holdFragment.viewLifecycleOwner, SwitchingObserver(7, this))
    }

    private val legendAdapterDelegate = lazy(AnalyticsCallsByManagerViewInitializer(this, 0))

    override val legendAdapter
        get() = legendAdapterDelegate.value as ListAdapter<*, *>

    /**
     * Inflated into binding.clAnalyticsHeader while the view is being constructed; it relies on
     * binding from the superclass already being set when this initializer runs.
     */
    private val bindingHeader = FragmentCustomersBinding.inflate(
        LayoutInflater.from(context),
        binding.clAnalyticsHeader
    )

    override fun updateStateHeader(state: HeaderUIState) = with(bindingHeader) {
        // The header is hidden only for Error; InProgress and Success both leave it visible.
        root.isVisible = state !is HeaderUIState.Error
        val vCustomersProgress = this.vCustomersProgress as CounterBlockView
        vCustomersProgress.toggleShimmering(state is HeaderUIState.InProgress)
        val vCustomersEmpty = this.vCustomersEmpty as CounterBlockView
        vCustomersEmpty.toggleShimmering(state is HeaderUIState.InProgress)
        val appBarLayout = this.appBarLayout as CounterBlockView
        appBarLayout.toggleShimmering(state is HeaderUIState.InProgress)
        val rvCustomers = this.rvCustomers as CounterBlockView
        rvCustomers.toggleShimmering(state is HeaderUIState.InProgress)
        val swipeToRefresh = this.swipeToRefresh as CounterBlockView
        swipeToRefresh.toggleShimmering(state is HeaderUIState.InProgress)
        // Values and listeners are set only on Success, so during InProgress the counters keep
        // whatever they last showed, under the shimmer. A null count is shown as "0": if _missed
        // is null, appBarLayout shows "0".
        if (state is HeaderUIState.Success) {

            vCustomersProgress.value = (model._total ?: 0).toString()
            vCustomersProgress.isEnabled = true
            // Each of the five counters gets its own listener, with ids 0 to 4 in the order they
            // are set here.
            vCustomersProgress.setOnClickListener(CallsCounterClickListener(this@AnalyticsCallsByManagerView, 0))
            vCustomersEmpty.value = (model._received ?: 0).toString()
            vCustomersEmpty.isEnabled = true
            vCustomersEmpty.setOnClickListener(CallsCounterClickListener(this@AnalyticsCallsByManagerView, 1))
            appBarLayout.value = (model._missed ?: 0).toString()
            appBarLayout.isEnabled = true
            appBarLayout.setOnClickListener(CallsCounterClickListener(this@AnalyticsCallsByManagerView, 2))
            rvCustomers.value = (model._outgoing ?: 0).toString()
            rvCustomers.isEnabled = true
            rvCustomers.setOnClickListener(CallsCounterClickListener(this@AnalyticsCallsByManagerView, 3))
            swipeToRefresh.value = (model._outgoingUnanswered ?: 0).toString()
            swipeToRefresh.isEnabled = true
            swipeToRefresh.setOnClickListener(CallsCounterClickListener(this@AnalyticsCallsByManagerView, 4))
        }
    }

}
