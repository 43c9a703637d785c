package com.telravia.mobile.presentation.main.orders.detail.status

import com.telravia.mobile.model.order.Status
import com.telravia.mobile.model.order.StatusGroup

/**
 * The order in which the status picker lists groups and their statuses: by the CRM's ordering,
 * entries without one after all the others, then by name (nameless ones last).
 */
object OrderStatusSorting {

    @JvmField
    val STATUS_ORDER: Comparator<Status.Set2> =
        compareBy<Status.Set2, Int?>(nullsLast()) { it.ordering }.thenBy(nullsLast()) { it.name }

    @JvmField
    val GROUP_ORDER: Comparator<StatusGroup.Set1> =
        compareBy<StatusGroup.Set1, Int?>(nullsLast()) { it.ordering }.thenBy(nullsLast()) { it.name }
}
