package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.Dialog

/**
 * A dialog was assigned to a user.
 */
data class EventDialogAssign(
    val chat: Chat.Set1,
    val dialog: Dialog?,
) : ChatEvent
