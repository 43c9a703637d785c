package com.telravia.mobile.model.mg.chat.message

import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.system.SystemMessageDialogClosed
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A message of the chat gateway itself about an event of the chat (a dialog opened or closed, a
 * user joined, ...).
 */
@GqlFragment(onType = "SystemMessage")
@Parcelize
data class SystemMessage(
    override val id: String,
    val action: MessageSystemAction?,
    override val chat: Chat.Set2,
    val dialogClosed: SystemMessageDialogClosed?,
    override val error: MessageError?,
    override val isRead: Boolean,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    @Transient override var uid: String? = null,
    @Transient override var errorMessage: String? = null,
) : Message
