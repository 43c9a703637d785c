package com.telravia.mobile.presentation.main.analytics.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentBaseAnalyticsBinding
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDateRangeDelegate

/**
 * A widget card of the analytics screen (and the preview of its edit screen): the card layout,
 * with the widget's view model taken from the fragment that holds the card, one per widget id.
 */
abstract class BaseAnalyticsView<VM : BaseAnalyticsViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    abstract val modelClass: Class<VM>

    /** The fragment whose view-model store and view lifecycle the card uses. */
    lateinit var holdFragment: Fragment

    private var widgetKey: String = ""

    private var boundModel: VM? = null

    val model: VM
        get() = boundModel ?: ViewModelProvider(holdFragment)["${modelClass.name}:$widgetKey", modelClass].also { boundModel = it }

    /** Inflated into this card at construction, so subclasses can add to its header at once. */
    val binding: FragmentBaseAnalyticsBinding = FragmentBaseAnalyticsBinding.inflate(LayoutInflater.from(context), this)

    open val legendAdapter: ListAdapter<*, *>? = null

    /** The period picker of the card; a picked period reloads the widget. */
    val selectRangeDate: SelectDateRangeDelegate by lazy {
        SelectDateRangeDelegate(holdFragment, widgetKey, { model.widget.period }, { period: AnalyticsPeriod, _: Boolean ->
            model.updatePeriod(period)
        })
    }

    /** Shows [widget] through its own view model, held by [fragment]. */
    fun bind(fragment: Fragment, widget: AnalyticsWidget) {
        holdFragment = fragment
        widgetKey = widget.id.toString()
        boundModel = null
        model.bind(widget)
        onViewAttached(this)
    }

    /** A tap on a chart value; cards with a chart override it. */
    open fun onValueSelected(entry: Entry?, highlight: Highlight?) = Unit

    abstract fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState)

    open fun onViewAttached(view: View) {
        binding.tvAnalyticsTitle.text = model.widget.name
        legendAdapter?.let { binding.rvLegend.adapter = it }
        model.onHeaderStateChanged.observe(holdFragment.viewLifecycleOwner) { updateStateHeader(it) }
        model.onWidgetChanged.observe(holdFragment.viewLifecycleOwner) { binding.tvAnalyticsTitle.text = it.name }
    }
}
