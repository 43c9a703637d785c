/*
 * Turns an order's menu into bottom-sheet action rows and shows them. Each menu item maps to one
 * row keyed by a RequestKey name, with an icon, a title and sometimes a payload. A lone call row
 * skips the sheet and opens the dialer with its number; otherwise the rows go into a sheet titled
 * with the order number.
 */
package com.telravia.mobile.presentation.main.orders.delegates

import androidx.fragment.app.FragmentManager
import com.telravia.mobile.R
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.model.chats.getIconResId
import com.telravia.mobile.presentation.app.utils.show
import com.telravia.mobile.presentation.main.base.delegate.BaseBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.common.CallNavDelegate
import com.telravia.mobile.presentation.main.longpick.refactor.BottomSheetMenuVM
import com.telravia.mobile.presentation.main.longpick.refactor.ILongPickItem
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate.Item
import com.telravia.mobile.presentation.main.orders.delegates.OrderBottomSheetMenuDelegate.RequestKey

/**
 * Shows an order's menu ([OrderBottomSheetMenuDelegate.showMenu]) as a bottom sheet in
 * [fragmentManager]: one row per item, each answering under its [RequestKey], which the delegate
 * listens to in that manager (setupOrderBottomSheetMenu). A menu of a single call dials at once.
 */
fun BaseBottomSheetMenuDelegate.Menu.show(fragmentManager: FragmentManager) {
    // Every item is cast to the delegate's Item, so a menu holding any other type throws a
    // ClassCastException here.
    val rows = items.map { menuItem ->
        when (val item = menuItem as Item) {
            // Plain items map to fixed rows. Call, CallList and Chat carry data and are matched
            // with is. A Call row keeps its phone both as the subtitle and as payloadString, which
            // the dial shortcut below reads.
            Item.ChangeStatus -> ILongPickItem.Action(RequestKey.CHANGE_STATUS.name, R.drawable.ic_order_status_default, App.getAppString(R.string.long_pick_change_status_title))
            Item.CreateTask -> ILongPickItem.Action(RequestKey.ADD_TASK.name, R.drawable.ic_task_add_new, App.getAppString(R.string.long_pick_add_task_title))
            is Item.Call -> ILongPickItem.Action(
                RequestKey.CLICK_CALL.name, R.drawable.ic_phone, App.getAppString(R.string.long_pick_call_title),
                subtitle = item.phone, payloadString = item.phone,
            )
            is Item.CallList -> ILongPickItem.Action(RequestKey.CALL_LIST.name, R.drawable.ic_phone, App.getAppString(R.string.long_pick_call_title))
            is Item.Chat -> ILongPickItem.Action(
                RequestKey.OPEN_CHAT.name, getIconResId(item.dialog.channelType), App.getAppString(R.string.long_pick_open_chat_title),
                subtitle = item.dialog.channelName, payload = item.dialog,
            )
            Item.Sms -> ILongPickItem.Action(RequestKey.SEND_SMS.name, R.drawable.ic_sms_outlined, App.getAppString(R.string.long_pick_send_sms_title))
            Item.Email -> ILongPickItem.Action(RequestKey.SEND_EMAIL.name, R.drawable.ic_mail_outline, App.getAppString(R.string.long_pick_email_title))
            // The template row and its two not-available variants share the same icon and title.
            // The variants differ only in their request key and in being locked.
            Item.WabaTemplate -> ILongPickItem.Action(RequestKey.SEND_WABA_TEMPLATE.name, R.drawable.ic_whatsapp_outlined, App.getAppString(R.string.long_pick_send_template_chat_title))
            Item.WabaTemplateNotAvailable -> ILongPickItem.Action(
                RequestKey.WABA_TEMPLATE_NOT_AVAILABLE.name, R.drawable.ic_whatsapp_outlined, App.getAppString(R.string.long_pick_send_template_chat_title), isLocked = true,
            )
            Item.WabaTemplateAndChatNotAvailable -> ILongPickItem.Action(
                RequestKey.WABA_TEMPLATE_AND_CHAT_NOT_AVAILABLE.name, R.drawable.ic_whatsapp_outlined, App.getAppString(R.string.long_pick_send_template_chat_title), isLocked = true,
            )
            // The locked twin of the open-chat row, with the same title but its own key.
            Item.ChatNotAvailable -> ILongPickItem.Action(
                RequestKey.CHAT_NOT_AVAILABLE.name, R.drawable.ic_sms_chat_outlined, App.getAppString(R.string.long_pick_open_chat_title), isLocked = true,
            )
            // Delete is the only row marked as a notice action.
            Item.Delete -> ILongPickItem.Action(RequestKey.DELETE.name, R.drawable.ic_delete_outlined, App.getAppString(R.string.long_pick_delete_task_title), isNoticeAction = true)
        }
    }
    // singleOrNull gives null for zero or several rows, so only a menu of exactly one row can take
    // the shortcut.
    val single = rows.singleOrNull()
    // A menu holding only a Call item dials its number. A lone CallList row still opens the sheet,
    // because its key is CALL_LIST.
    if (single != null && single.requestKey == RequestKey.CLICK_CALL.name) {
        // When the row has no payload number nothing is dialled, but the sheet is still skipped.
        single.payloadString?.let { App.APP.intentLauncher.startDialApp(it) }
        return
    }
    // The title is the order number only when the menu's entity is an Order.Set2; any other entity
    // gives a null title.
    val title = (entity as? Order.Set2)?.number
    // Builds the sheet fragment from the rows and title and shows it in the given manager.
    fragmentManager.show(CallNavDelegate.newInstance(BottomSheetMenuVM.Args(rows, title)))
}
