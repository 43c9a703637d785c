/*
 * Site and manager rows for an orders widget's edit screen. Each row's tap opens one of the
 * fragment's two lazy pickers. A pick copies the current order filter with the new sites or users,
 * gives that copy to the preview's view model, and then refreshes every row. Site rows reach those
 * pickers through the fragment they are attached to, so they work only inside a
 * BaseEditOrderAnalyticsWidgetFragment.
 */
package com.telravia.mobile.presentation.main.analytics.base

import android.view.View
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.presentation.app.view.refactor.TelraviaInputLayout
import com.telravia.mobile.presentation.main.analytics.delegates.SelectManagerDelegate
import com.telravia.mobile.presentation.main.analytics.delegates.SelectSiteDelegate

/** Edit screen of an orders widget: besides the period, the sites and managers whose orders count. */
abstract class BaseEditOrderAnalyticsWidgetFragment<VM : BaseEditAnalyticsWidgetViewModel, Switch : AnalyticsSwitch> :
    BaseEditAnalyticsWidgetFragment<VM, Switch>() {

    /** The edited widget's order filter (a copy goes back to the preview on each change). */
    val orderFilter: OrderFilter get() = widgetModel.filter as? OrderFilter ?: OrderFilter()

    val selectSiteDelegate: SelectSiteDelegate by lazy {
        // The copy takes the new sites, so the filter the preview holds changes only through
        // updateFilter; a null pick leaves site null.
        SelectSiteDelegate(this, "EDIT_WIDGET_DELEGATE_REQUEST_KEY", { orderFilter.site }, { sites: List<*>? ->
            widgetView.model.updateFilter(orderFilter.copy().apply { site = sites?.filterIsInstance<com.telravia.mobile.model.other.Site>() })
            // Runs after updateFilter so that every row reads the filter that now includes the
            // pick.
            updateInputs()
        })
    }

    val selectManagerDelegate: SelectManagerDelegate by lazy {
        SelectManagerDelegate(this, "EDIT_WIDGET_DELEGATE_REQUEST_KEY", { orderFilter.user }, { users: List<*>? ->
            widgetView.model.updateFilter(orderFilter.copy().apply { user = users?.filterIsInstance<com.telravia.mobile.model.user.User.Set1>() })
            updateInputs()
        })
    }

    /** Type 0: the sites; 1 and 2: the managers (2 with the site row above it on the order widgets). */
    class Site(fragment: BaseEditAnalyticsWidgetFragment<*, *>?, type: Int) : Input(fragment, type) {

        /**
         * Rows built this way get their fragment from attach when the fragment's inputs list is
         * first read.
         */
        constructor(type: Int) : this(null, type)

        /**
         * The cast throws if the row is attached to any other kind of edit fragment.
         */
        private val orderFragment: BaseEditOrderAnalyticsWidgetFragment<*, *>
            get() = requireFragment as BaseEditOrderAnalyticsWidgetFragment<*, *>

        override fun createView(): View {
            val fragment = orderFragment
            val context = fragment.requireContext()
            val label = context.getString(if (type == 0) R.string.sites else R.string.manager)
            return TelraviaInputLayout(context, null, TelraviaInputLayout.Config(TelraviaInputLayout.Type.PICKER, label)).apply {
                setOnClickListener {
                    // Type 0 opens the site picker; any other type opens the manager picker.
                    if (this@Site.type == 0) fragment.selectSiteDelegate.onSiteClick() else fragment.selectManagerDelegate.onManagerClick()
                }
            }
        }

        override fun update() {
            // Read on each update, so the row shows the filter after the latest pick.
            val filter = orderFragment.orderFilter
            (view as TelraviaInputLayout).setTextQuietly(if (type == 0) filter.sitesSimple else filter.managersSimple)
        }
    }
}
