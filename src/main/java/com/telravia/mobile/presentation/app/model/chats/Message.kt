/*
 * Reads chat messages for display: whether the signed-in user sent them, whether they are deleted,
 * edited or private, and the text a row shows. content(Message) dispatches on the runtime type,
 * and for audio, file and image messages the smart cast selects the more specific overload rather
 * than recursing. Those media types are checked before MediaPayloadMessage, so only they get a
 * fallback label. Any other media message shows just its note, which may be null.
 */
@file:JvmName("MessageKt")

package com.telravia.mobile.presentation.app.model.chats

import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.EditableMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.mg.chat.message.TextMessageQuote
import com.telravia.mobile.presentation.App

/** Sent by the signed-in user: its author is the user the gateway marks as me. */
val Message.isFromMe: Boolean
    get() = (messageAuthor as? ChatUser)?.isMe == true

/**
 * A message of any type counts as deleted once getMessageDeletedAt returns a time.
 */
val Message.isDeleted: Boolean
    get() = getMessageDeletedAt() != null

/**
 * Only EditableMessage carries editedAt; a message of any other type always reads as not edited.
 */
val Message.isEdited: Boolean
    get() = (this as? EditableMessage)?.editedAt != null

/** A note the managers keep among themselves: the customer never sees it. */
val Message.isPrivate: Boolean
    get() = when (this) {
        is TextMessage -> isPrivate
        is FileMessage -> isPrivate
        is ImageMessage -> isPrivate
        is AudioMessage -> isPrivate
        is OrderMessage -> isPrivate
        is ProductMessage -> isPrivate
        else -> false
    }

/** The text a message shows: its text, or for media its note (else what it carries). */
fun content(message: Message): String? = when (message) {
    is TextMessage -> message.content
    is TextMessageQuote -> message.content
    is CommandMessage -> message.content
    is AudioMessage -> content(message)
    is FileMessage -> content(message)
    is ImageMessage -> content(message)
    is MediaPayloadMessage -> message.note
    else -> null
}

/**
 * A missing or blank note, such as "  ", shows the audio label instead.
 */
fun content(message: AudioMessage): String =
    message.note?.takeIf(String::isNotBlank) ?: App.getAppString(R.string.messages_audio_message)

/**
 * With a blank note, two or more items pick messages_files; one item, no items or null items pick
 * messages_file.
 */
fun content(message: FileMessage): String =
    message.note?.takeIf(String::isNotBlank)
        ?: App.getAppString(if ((message.items?.size ?: 0) > 1) R.string.messages_files else R.string.messages_file)

/**
 * A missing or blank note falls back to the image label, whatever the number of images.
 */
fun content(message: ImageMessage): String =
    message.note?.takeIf(String::isNotBlank) ?: App.getAppString(R.string.messages_image)
