/*
 * Lists the groups of the push settings, each pairing a NotificationTypeGroup with the icon, name
 * and description resources its row shows. Declaration order is the display order: the advanced
 * settings model walks values() to place each group's header and types. The fields are @JvmField
 * so Java code such as the toggle listener reads them directly, for example group.typeGroup.
 * @Parcelize makes a group Parcelable so it can travel in a Bundle.
 */
package com.telravia.mobile.presentation.main.more.notifications.settings.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.os.Parcelable
import com.telravia.mobile.R
import com.telravia.mobile.model.push.NotificationTypeGroup
import kotlinx.parcelize.Parcelize

/** One row of the push settings: a group of notification types the user turns on or off together. */
@Parcelize
enum class NotificationsSettingsGroup(
    @JvmField val typeGroup: NotificationTypeGroup,
    @JvmField @DrawableRes val icon: Int,
    @JvmField @StringRes val nameRes: Int,
    @JvmField @StringRes val description: Int,
) : Parcelable {
    /**
     * Reordering these constants moves the groups, with their type rows, on the type-by-type
     * settings screen as well.
     */
    ORDERS(NotificationTypeGroup.ORDERS, R.drawable.ic_order_status_default, R.string.more_notifications_group_orders, R.string.more_notifications_group_orders_description),
    CUSTOMERS(NotificationTypeGroup.CUSTOMERS, R.drawable.ic_notifications_go_to_customer, R.string.more_notifications_group_customers, R.string.more_notifications_group_customers_description),
    TASKS(NotificationTypeGroup.TASKS, R.drawable.ic_notifications_go_to_task, R.string.more_notifications_group_tasks, R.string.more_notifications_group_tasks_description),
    CALLS(NotificationTypeGroup.CALLS, R.drawable.ic_call_forward_and_income_fill, R.string.more_notifications_group_calls, R.string.more_notifications_group_calls_description),
    DELIVERY(NotificationTypeGroup.DELIVERY, R.drawable.ic_delivery_route, R.string.more_notifications_group_delivery, R.string.more_notifications_group_delivery_description),
    LETTERS(NotificationTypeGroup.LETTERS, R.drawable.ic_mail_outline, R.string.more_notifications_group_letters, R.string.more_notifications_group_letters_description),
    TEMPLATES(NotificationTypeGroup.TEMPLATES, R.drawable.ic_message_copy, R.string.more_notifications_group_templates, R.string.more_notifications_group_templates_description),
    SYSTEM(NotificationTypeGroup.SYSTEM, R.drawable.ic_notifications_logo, R.string.more_notifications_group_system, R.string.more_notifications_group_system_description),
    CHATS(NotificationTypeGroup.CHATS, R.drawable.ic_message_private, R.string.more_notifications_group_chats, R.string.more_notifications_group_chats_description),
}
