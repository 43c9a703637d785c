package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.room.MessageQueueStatus

/** A chat message waiting in the local queue until the gateway accepts it. */
data class MgPendingMessage(
    val id: String,
    val chatId: String,
    val message: Message,
    val queueStatus: MessageQueueStatus,
)
