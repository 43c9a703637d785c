package com.telravia.mobile.presentation.app.model.chats

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.mg.chat.file.FileItem
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem
import com.telravia.mobile.model.mg.chat.file.MessageFileItem
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.MessageAction
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.model.mg.chat.message.MessageType
import com.telravia.mobile.model.mg.chat.member.MemberState
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

// The states of a chat that the chat screens ask for, read from the chat's own fields.

/** The chat's customer is blocked at the gateway: the chat shows it and offers to unblock. */
val Chat.Set1.isCustomerBlocked: Boolean
    get() = customer?.isBlocked == true

/** Marks the recordings whose transcription the user unfolded (their file ids in [expandedFileIds]). */
fun AudioMessage.maybeUpdateIsTranscriptionExpanded(expandedFileIds: List<String>) {
    items?.forEach { it.isTranscriptionExpanded = it.fileId in expandedFileIds }
}

/** The gateway counts messages the managers have not read yet. */
fun Chat.Set1.hasUnreadMessages(): Boolean = (notReadMessages ?: 0) > 0

/** The chat itself is marked unread (apart from its messages). */
fun Chat.Set1.isUnread(): Boolean = unread == true

/**
 * The read state is kept per member, so only a signed-in manager who is an active member of the
 * chat can mark it read or unread.
 */
fun Chat.Set1.canBeMarkedReadUnread(): Boolean =
    members?.any { it.user.isMe && it.state == MemberState.ACTIVE } == true

/** The last dialog is assigned to the signed-in manager. */
val Chat.Set1.isMyDialog: Boolean
    get() = lastDialog?.responsible?.isMe == true

/**
 * Messages can be written: the channel is active (a private chat between colleagues has none) and
 * the reply deadline, if any, has not passed. (The chat screen shows why not otherwise: inactive
 * channel, expired deadline.)
 */
val Chat.Set1.isEditable: Boolean
    get() = (channel?.isActive ?: true) && replyDeadline?.let { LocalDateTime.now() > it } != true

/**
 * The dialog can be handed to another manager: it is still open, and [me] is an administrator, its
 * responsible, or nobody is responsible yet.
 */
fun Chat.Set1.canBeReassigned(me: ChatUser): Boolean {
    val dialog = lastDialog ?: return false
    if (!dialog.isActive) return false
    val responsible = dialog.responsible
    return me.isAdmin || responsible == null || responsible.id == me.id
}

/** Why the chat's channel would refuse a message; each screen words it itself. */
sealed class ChannelError {
    /** An attachment is larger than the channel takes. */
    object TooBigFile : ChannelError()

    /** More attachments than the channel takes in one message. */
    class TooManyFiles(val fileLimit: Int) : ChannelError()

    /** The text (or an attachment's note) is longer than the channel takes. */
    class TooManyChars(val charLimit: Int) : ChannelError()
}

/**
 * Checks [message] against the limits of [chat]'s channel settings; null when it can be sent (or
 * the channel states no settings).
 */
fun validateMessage(chat: Chat.Set1, message: Message): ChannelError? {
    val settings = chat.channel?.settings ?: return null
    return when (message) {
        is TextMessage -> {
            val limit = settings.text.maxCharsCount
            if (message.content.length > limit) ChannelError.TooManyChars(limit) else null
        }
        is FileMessage -> validateMedia(message, settings.file.maxItemsCount, settings.file.maxAttachmentSize, settings.file.noteMaxCharsCount)
        is ImageMessage -> validateMedia(message, settings.image.maxItemsCount, settings.image.maxAttachmentSize, settings.image.noteMaxCharsCount)
        else -> null
    }
}

private fun validateMedia(message: MediaPayloadMessage, itemsLimit: Int, sizeLimit: Int, noteLimit: Int): ChannelError? {
    val items = message.items.orEmpty()
    return when {
        items.size > itemsLimit -> ChannelError.TooManyFiles(itemsLimit)
        items.any { it.size > sizeLimit } -> ChannelError.TooBigFile
        (message.note?.length ?: 0) > noteLimit -> ChannelError.TooManyChars(noteLimit)
        else -> null
    }
}

/**
 * A media message the signed-in user sends to [chat]: images make an image message, voice
 * records an audio message, anything else a file message; [note] is the text sent with them. The
 * id is local until the gateway answers; the message starts as SENDING and may be deleted.
 */
fun buildMediaMessage(chat: Chat.Set1, me: ChatUser, items: List<FileItem>, note: String?): MediaPayloadMessage {
    val time = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS)
    val chatSet2 = with(Chat.Set1) { chat.toSet2() }
    val actions = listOf(MessageAction.DELETE)
    return when {
        items.isNotEmpty() && items.all { it is MessageImageItem } -> ImageMessage(
            "ImageMessage." + UUID.randomUUID(), actions, me, note, chatSet2, null, null, null, null,
            false, false, items.filterIsInstance<MessageImageItem>(), MessageStatus.SENDING, time, MessageType.IMAGE, null,
        )
        items.isNotEmpty() && items.all { it is MessageAudioItem } -> AudioMessage(
            "AudioMessage." + UUID.randomUUID(), actions, me, note, chatSet2, null, null, null, null,
            false, false, items.filterIsInstance<MessageAudioItem>(), MessageStatus.SENDING, time, MessageType.AUDIO, null,
        )
        else -> FileMessage(
            "FileMessage." + UUID.randomUUID(), actions, me, note, chatSet2, null, null, null, null,
            false, false, items.filterIsInstance<MessageFileItem>(), MessageStatus.SENDING, time, MessageType.FILE, null,
        )
    }
}
