package com.telravia.mobile.model.notification.filter

import com.telravia.mobile.model.Filter
import kotlinx.parcelize.Parcelize

/**
 * The notification list's filter: [unread] shows only unread notifications; [id] names the
 * notification a push opened.
 */
@Parcelize
data class NotificationsFilter(
    var id: String? = null,
    var unread: Boolean? = null,
) : Filter {

    override fun isFilterSet(): Boolean = unread == true

    override fun clearFilters() {
        unread = null
    }
}
