package com.telravia.mobile.presentation.main.orders

import android.view.MenuItem
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.presentation.main.communications.edit.waba.SendTemplateVM
import com.telravia.mobile.presentation.main.extras.refactor.custom.site.OrderSitePickerVM
import com.telravia.mobile.presentation.main.filterfields.DynamicFilterPresenterArgs
import com.telravia.mobile.presentation.main.impl.TaskNavDelegateObserver
import com.telravia.mobile.presentation.main.orders.detail.status.OrderStatusVM
import com.telravia.mobile.presentation.main.orders.detail.status.comment.StatusCommentVM

/*
 * What the orders screen does with its model's events (OrdersFragment.onViewCreated wires them):
 * the shared observers OrdersFragmentObserver and TaskNavDelegateObserver open the screens.
 */

/**
 * Opens what a navigation event of the template, status or status-comment delegate asks for:
 * template sending (its phone choice), the status picker or the status comment dialog.
 */
internal fun OrdersFragment.onNavigate(event: Event<Any>) {
    val screenId = when (event.value) {
        is SendTemplateVM.Args -> 15
        is OrderStatusVM.Args -> 8
        is StatusCommentVM.Args -> 17
        else -> return
    }
    TaskNavDelegateObserver(screenId, this).onChanged(event)
}

/** The list's filter changed: the model asks for the number of orders it matches. */
internal fun OrdersFragment.setupObservableOrderTotal(filter: OrderFilter?) {
    model.loadOrdersTotalCount(filter)
}

/** The list's filter changed: the view settings item is drawn again (with its dot while a filter is set). */
internal fun OrdersFragment.setupBadge(@Suppress("UNUSED_PARAMETER") filter: OrderFilter?) {
    activity?.invalidateOptionsMenu()
}

/**
 * The account has several sites: the user picks the new order's site in a sheet, once a request.
 * The model keeps its last list, so a view made again (back from the new order) sees the same list.
 */
internal fun OrdersFragment.onPickSite(sites: List<Site>) {
    if (sites === lastSitePick) return
    lastSitePick = sites
    OrdersFragmentObserver(this, 3).onChanged(Event(OrderSitePickerVM.Args(requestKey = OrdersVM.RequestKey.PICK_SITE.toString())))
}

/** The sites of the last request to pick a new order's site (kept by identity: each request lists them anew). */
private var lastSitePick: List<Site>? = null

/** Opens the order filter. */
internal fun OrdersFragment.onOpenFilter(event: Event<DynamicFilterPresenterArgs>) {
    OrdersFragmentObserver(this, 5).onChanged(event)
}

/** Shows the alert an event carries (AlertDialogFragment.Args); other values show nothing. */
internal fun OrdersFragment.onShowAlert(value: Any?) {
    (value as? Event<*>)?.let { OrdersFragmentObserver(this, 6).onChanged(it) }
}

/** The view settings item with a dot while [isActive] (a filter is set), plain otherwise; a menu without it (a nested list's) has nothing to show. */
internal fun MenuItem?.showActiveStateIcon(isActive: Boolean) {
    this?.setIcon(if (isActive) R.drawable.ic_view_settings_wdot else R.drawable.ic_view_settings)
}

/** True when a filter is set; no filter counts as none. */
internal val OrderFilter?.isFilterApplied: Boolean
    get() = this?.isFilterSet() == true
