package com.telravia.mobile.presentation.main.more.notifications.items

import com.telravia.mobile.model.notification.Notification
import java.time.LocalDate

/** A row of the notification centre: a notification or the header of its day. */
sealed interface NotificationListItem

/**
 * A notification row: [content] with the day it came ([createdDate], which groups the rows) and
 * the parts of its message that link to an entity: each range of the message with the linked
 * entity's id and its [SpannableLinkDefinition].
 */
data class NotificationItem(
    val content: Notification,
    val createdDate: LocalDate?,
    val links: List<Pair<IntRange, Pair<String, SpannableLinkDefinition>?>> = emptyList(),
) : NotificationListItem

/**
 * The header of the notifications of [date]; [idList] holds the ids of that day's notifications
 * loaded so far.
 */
data class NotificationDateItem(
    val date: LocalDate?,
    val idList: MutableList<String> = mutableListOf(),
) : NotificationListItem

/**
 * What a link in a notification's message opens: an entity of [contentClass] (an order, a
 * customer, a corporate customer or a task). The link may be followed only while
 * [isClickAllowed] says so (the user may see that section); otherwise a tap shows the 403 message.
 */
class SpannableLinkDefinition(
    val contentClass: Class<*>,
    private val isClickAllowed: () -> Boolean,
) {
    fun canClickOnSpanBlock(): Boolean = isClickAllowed()
}
