package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.Dialog

/**
 * A dialog of a chat was closed.
 */
data class EventDialogClosed(
    val chat: Chat.Set1,
    val dialog: Dialog?,
) : ChatEvent
