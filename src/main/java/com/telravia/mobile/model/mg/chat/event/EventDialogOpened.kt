package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.Dialog

/**
 * A dialog of a chat was opened.
 */
data class EventDialogOpened(
    val chat: Chat.Set1,
    val dialog: Dialog?,
) : ChatEvent
