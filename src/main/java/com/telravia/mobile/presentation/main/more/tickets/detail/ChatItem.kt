package com.telravia.mobile.presentation.main.more.tickets.detail

import android.text.Spanned
import com.telravia.mobile.model.ticket.Message
import com.telravia.mobile.model.ticket.Sender
import java.time.LocalDate

/** A row of a ticket's conversation: a day's header or a message. */
sealed class ChatItem {

    /** The header of the messages of [date]. */
    data class Date(@JvmField val date: LocalDate) : ChatItem()

    /** A message with its parsed [text] (markdown) and its [sender]. */
    sealed class UiMessage : ChatItem() {

        /** A support agent's message; [isMarkVisible]: it can be marked (rated). */
        data class Support(
            @JvmField val message: Message,
            @JvmField val text: Spanned,
            @JvmField val sender: Sender.Support,
            @JvmField val isMarkVisible: Boolean,
        ) : UiMessage()

        /** A message of the ticket's user. */
        data class User(
            @JvmField val message: Message,
            @JvmField val text: Spanned,
            @JvmField val sender: Sender.User,
        ) : UiMessage()
    }
}
