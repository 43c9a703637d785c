/*
 * Takes a chat, swaps in the event's customer and hands the copy to the callback.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.event.ChatEvent
import com.telravia.mobile.model.mg.chat.event.EventCustomerUpdated

class ChatCustomerUpdater(private val event: ChatEvent) : (Chat.Set1?, (Chat.Set1?) -> Unit) -> Unit {

    override fun invoke(chat: Chat.Set1?, callback: (Chat.Set1?) -> Unit) {
        // A null chat is passed on as null; any event type other than EventCustomerUpdated makes
        // the cast throw.
        callback(chat?.copy(customer = (event as EventCustomerUpdated).customer))
    }
}
