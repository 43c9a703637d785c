package com.telravia.mobile.model.mg.chat.event

import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageOnlyId

/**
 * A message was deleted; the chat list asks for the message id only ([Set1]), a dialog for the
 * whole message ([Set2]).
 */
sealed class ChatEventMessageDeleted : ChatEvent {

    data class Set1(val message: MessageOnlyId) : ChatEventMessageDeleted()

    data class Set2(val message: Message) : ChatEventMessageDeleted()
}
