package com.telravia.mobile.domain.args

import android.os.Parcelable
import com.telravia.mobile.model.mg.chat.Chat
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the chat dialog screen: the chat to open, the message to scroll to, a draft for the
 * input, and the chat itself when the caller has it already.
 */
@Parcelize
data class ChatDialogArgs(
    val chatId: String,
    val messageId: String?,
    val draftText: String?,
    val chat: Chat.Set1?,
) : Parcelable
