package com.telravia.mobile.presentation.main.analytics.base

import com.telravia.mobile.presentation.main.chats.dialog.ChatDialogFragmentOnDismissListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.telravia.mobile.features.analytics.presentation.databinding.FragmentBaseAnalyticsBinding
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.presentation.app.utils.replace
import com.telravia.mobile.presentation.main.orders.OrdersFragment
import com.telravia.mobile.presentation.main.orders.OrdersVM
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.main.analytics.delegates.SelectDateRangeDelegate
import com.telravia.mobile.presentation.main.analytics.popup.AnalyticsPopupAdapter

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
        boundModel?.let { old ->
            old.onHeaderStateChanged.removeObserver(headerStateObserver)
            old.onWidgetChanged.removeObserver(widgetObserver)
        }
        holdFragment = fragment
        widgetKey = widget.id.toString()
        boundModel = null
        model.bind(widget)
        onViewAttached(this)
    }

    /** Opens the orders list the widget asked for, in the place of the screen that holds the card. */
    fun onOpenOrderList(event: Event<OrderFilter>) {
        if (event.handled) return
        event.handled = true
        val orders = OrdersFragment.newInstance(OrdersVM.Args(false, event.value, false, ""))
        holdFragment.parentFragmentManager.replace(R.id.fcv_main, orders, null)
    }

    /** A tap on a chart value; cards with a chart override it. */
    open fun onValueSelected(entry: Entry?, highlight: Highlight?) = Unit

    /**
     * Shows [items] in a popup over [anchor], its top left corner at ([x], [y]) inside the anchor
     * (by default under the anchor's middle). A popup button runs [onClick] and closes the popup.
     */
    fun showPopup(
        items: List<AnalyticsPopupAdapter.Item>,
        anchor: View,
        x: Int = anchor.width / 2,
        y: Int = anchor.height,
        onClick: () -> Unit = {},
    ) {
        lateinit var popup: PopupWindow
        val adapter = AnalyticsPopupAdapter {
            popup.dismiss()
            onClick()
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            setBackgroundResource(android.R.drawable.dialog_holo_light_frame)
        }
        adapter.submitList(items)
        // One popup at a time: a new one closes the one still shown.
        shownPopup?.dismiss()
        popup = PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setOnDismissListener(ChatDialogFragmentOnDismissListener(2, this@BaseAnalyticsView))
        }
        shownPopup = popup
        popup.showAsDropDown(anchor, x, y - anchor.height)
    }

    /** The popup [showPopup] shows, until it closes. */
    private var shownPopup: PopupWindow? = null

    /** The popup closed, by a button or a touch outside it: it is no longer the one shown. */
    fun onPopupDismissed() {
        shownPopup = null
    }

    abstract fun updateStateHeader(state: BaseAnalyticsViewModel.HeaderUIState)

    /** The card's own observers of its model; a rebind takes off only these, not another card's. */
    private val headerStateObserver = Observer<BaseAnalyticsViewModel.HeaderUIState> { updateStateHeader(it) }
    private val widgetObserver = Observer<AnalyticsWidget> { binding.tvAnalyticsTitle.text = it.name }

    open fun onViewAttached(view: View) {
        binding.tvAnalyticsTitle.text = model.widget.name
        legendAdapter?.let { binding.rvLegend.adapter = it }
        model.onHeaderStateChanged.observe(holdFragment.viewLifecycleOwner, headerStateObserver)
        model.onWidgetChanged.observe(holdFragment.viewLifecycleOwner, widgetObserver)
    }
}
