package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.notification.filter.NotificationsFilter

/** A saved notification-list filter: a user's current one or one of their templates. */
class SavedNotificationFilter(
    val id: String?,
    val unread: Boolean?,
) {

    constructor(filter: NotificationsFilter) : this(filter.id, filter.unread)

    var userFilterId: String? = null

    var templateFilterId: String? = null
}
