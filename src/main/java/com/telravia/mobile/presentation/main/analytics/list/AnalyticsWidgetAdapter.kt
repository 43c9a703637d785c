/*
 * Shows the user's analytics widgets as a list of cards, one card kind per widget kind. Each
 * WidgetItem pairs a widget with a view-type number and a card constructor. getItemViewType
 * records that constructor under its number, and onCreateViewHolder builds the card from the
 * record. onBindViewHolder hands the card the fragment and its widget. DIFF decides which rows
 * moved or changed when a new list is submitted.
 */
package com.telravia.mobile.presentation.main.analytics.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.main.analytics.base.BaseAnalyticsView
import com.telravia.mobile.presentation.main.analytics.delegates.AnalyticsWidgetBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.analytics.widget.calls.manager.AnalyticsCallsByManagerView
import com.telravia.mobile.presentation.main.analytics.widget.calls.type.AnalyticsCallsByTypeView
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.conversion.AnalyticsDlgConversionView
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.AnalyticsOverdueDialogsByChannelView
import com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.AnalyticsOverdueDialogsByUserView
import com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.AnalyticsAvgSaleView
import com.telravia.mobile.presentation.main.analytics.widget.orders.expired.AnalyticsExpiredOrdersView
import com.telravia.mobile.presentation.main.analytics.widget.orders.income.AnalyticsIncomeView
import com.telravia.mobile.presentation.main.analytics.widget.orders.margin.AnalyticsMarginView
import com.telravia.mobile.presentation.main.analytics.widget.orders.sales.AnalyticsSalesView
import com.telravia.mobile.presentation.main.analytics.widget.orders.statusgroups.AnalyticsStatusGroupsView
import com.telravia.mobile.presentation.main.analytics.widget.orders.unpaid.AnalyticsUnpaidOrdersView
import com.telravia.mobile.presentation.main.analytics.widget.tasks.AnalyticsTasksView

/**
 * The widgets of the analytics screen, each drawn by the card of its kind, which [fragment] holds
 * (the cards take their view models from it). A long press on a card opens the widget's menu
 * through [widgetBinder] (none: no menu).
 */
class AnalyticsWidgetAdapter(private val fragment: Fragment, private val widgetBinder: WidgetBinder? = null) :
    ListAdapter<AnalyticsWidgetAdapter.WidgetItem, AnalyticsWidgetAdapter.WidgetViewHolder>(DIFF) {

    /** A widget of the list, by the kind of card that shows it. */
    sealed class WidgetItem(val viewType: Int, val createView: (Context) -> BaseAnalyticsView<*>) {
        abstract val widget: AnalyticsWidget

        /**
         * The numbers 0 to 12 each belong to one subclass and key the factories map, so two kinds
         * must never share a number, or one kind's card would be built for the other.
         */
        data class Sales(override val widget: AnalyticsWidget) : WidgetItem(0, { AnalyticsSalesView(it) })
        data class AvgSale(override val widget: AnalyticsWidget) : WidgetItem(1, { AnalyticsAvgSaleView(it) })
        data class Margin(override val widget: AnalyticsWidget) : WidgetItem(2, { AnalyticsMarginView(it) })
        data class Income(override val widget: AnalyticsWidget) : WidgetItem(3, { AnalyticsIncomeView(it) })
        data class StatusGroups(override val widget: AnalyticsWidget) : WidgetItem(4, { AnalyticsStatusGroupsView(it) })
        data class DlgConversion(override val widget: AnalyticsWidget) : WidgetItem(5, { AnalyticsDlgConversionView(it) })
        data class ExpiredOrders(override val widget: AnalyticsWidget) : WidgetItem(6, { AnalyticsExpiredOrdersView(it) })
        data class UnpaidOrders(override val widget: AnalyticsWidget) : WidgetItem(7, { AnalyticsUnpaidOrdersView(it) })
        data class Tasks(override val widget: AnalyticsWidget) : WidgetItem(8, { AnalyticsTasksView(it) })
        data class OverdueDialogsByUser(override val widget: AnalyticsWidget) : WidgetItem(9, { AnalyticsOverdueDialogsByUserView(it) })
        data class OverdueDialogsByChannel(override val widget: AnalyticsWidget) : WidgetItem(10, { AnalyticsOverdueDialogsByChannelView(it) })
        data class CallsByManager(override val widget: AnalyticsWidget) : WidgetItem(11, { AnalyticsCallsByManagerView(it) })
        data class CallsByType(override val widget: AnalyticsWidget) : WidgetItem(12, { AnalyticsCallsByTypeView(it) })
    }

    class WidgetViewHolder(val widgetView: BaseAnalyticsView<*>) : RecyclerView.ViewHolder(widgetView)

    /** A card's long press: the widget's menu (edit, delete) through [bottomSheetMenuDelegate]. */
    class WidgetBinder(@JvmField val bottomSheetMenuDelegate: AnalyticsWidgetBottomSheetMenuDelegate) {
        /**
         * Returns true so the long press is consumed and no click follows; the menu opens for this
         * item's widget with null and true as its other two arguments.
         */
        fun onLongClick(item: WidgetItem): Boolean {
            bottomSheetMenuDelegate.showMenu(item.widget, null, true)
            return true
        }
    }

    /**
     * Filled only by getItemViewType; it holds one constructor per view type seen so far and is
     * never cleared.
     */
    private val factories = HashMap<Int, (Context) -> BaseAnalyticsView<*>>()

    /**
     * RecyclerView asks for an item's type before it asks to create a holder of that type, so the
     * constructor is stored first. For example, a Tasks item stores AnalyticsTasksView's
     * constructor under 8 and returns 8.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).also { factories[it.viewType] = it.createView }.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        // Throws IllegalStateException for a type whose constructor was never recorded; otherwise
        // it calls the stored constructor with the parent's context.
        val view = checkNotNull(factories[viewType]) { "No widget card of type $viewType" }(parent.context)
        // The card spans the list's width and is as tall as its content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return WidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val item = getItem(position)
        holder.widgetView.bind(fragment, item.widget)
        // With no binder the listener is set to null, which clears any listener left on a recycled
        // card. Each bind makes a new listener that captures this position's item.
        holder.widgetView.setOnLongClickListener(widgetBinder?.let { binder -> View.OnLongClickListener { binder.onLongClick(item) } })
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<WidgetItem>() {
            // A row keeps its identity only while both its card kind and its widget id stay the
            // same. A widget whose kind changes under the same id is treated as a removal plus an
            // insertion.
            override fun areItemsTheSame(oldItem: WidgetItem, newItem: WidgetItem) =
                oldItem.viewType == newItem.viewType && oldItem.widget.id == newItem.widget.id

            // Data-class equality compares the widget; both items are already the same subclass
            // once areItemsTheSame has passed.
            override fun areContentsTheSame(oldItem: WidgetItem, newItem: WidgetItem) = oldItem == newItem
        }
    }
}
