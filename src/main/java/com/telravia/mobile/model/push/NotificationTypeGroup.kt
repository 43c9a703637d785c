package com.telravia.mobile.model.push

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A group of push notification kinds the user switches on or off together in the notification
 * settings: CRM kinds ([types]) and chat kinds ([mgTypes]).
 */
@Parcelize
enum class NotificationTypeGroup(
    val types: List<NotificationType>,
    val mgTypes: List<MGType> = emptyList(),
) : Parcelable {
    ORDERS(NotificationType.values().filter { it.name.startsWith("ORDER_") }),
    CUSTOMERS(NotificationType.values().filter { it.name.startsWith("CUSTOMER_") }),
    TASKS(NotificationType.values().filter { it.name.startsWith("TASK_") }),
    CALLS(listOf(NotificationType.CALL_MISSING)),
    DELIVERY(NotificationType.values().filter { it.name.startsWith("DELIVERY_") }),
    LETTERS(NotificationType.values().filter { it.name.startsWith("LETTER_") }),
    TEMPLATES(NotificationType.values().filter { it.name.startsWith("TEMPLATE_") }),
    SYSTEM(listOf(NotificationType.API_ERROR, NotificationType.API_INFO, NotificationType.CUSTOM_MESSAGE)),
    CHATS(emptyList(), MGType.values().toList()),
}
