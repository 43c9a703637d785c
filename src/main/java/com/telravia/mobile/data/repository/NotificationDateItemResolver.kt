/*
 * Decides whether a notification list needs a date header after lastItem, asking NotificationsVM
 * for one through the shared dateItems map.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.presentation.main.more.notifications.NotificationsVM
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationDateItem
import com.telravia.mobile.presentation.main.more.notifications.items.NotificationItem

class NotificationDateItemResolver(
    private val viewModel: NotificationsVM,
    private val dateItems: HashMap<Long, NotificationDateItem>
) {

    /**
     * Example: items with different created dates give a header for the last item's date; matching
     * dates or no last item give null.
     */
    suspend fun resolve(currentItem: NotificationItem?, lastItem: NotificationItem?): NotificationDateItem? {
        return if (currentItem == null && lastItem != null) {
            viewModel.getNotificationDateItem(dateItems, lastItem)
        } else if (
            currentItem != null
            && lastItem != null
            && currentItem.createdDate != lastItem.createdDate
        ) {
            viewModel.getNotificationDateItem(dateItems, lastItem)
        } else {
            null
        }
    }

}
