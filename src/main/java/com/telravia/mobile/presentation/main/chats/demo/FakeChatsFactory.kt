/*
 * Builds a fixed set of six demo chats for the chats demo list. invoke first lists ChatDemoModel
 * entries that hold string and drawable resource ids, times and a few flags. It then maps each
 * entry through one template into a Chat.Set1, resolving text through the Context. Every field the
 * entries do not vary is filled with empty ids, ChannelFeature.NONE, zero limits, null or
 * LocalDateTime.MIN. The flags decide whether the last message is a closed-dialog system message
 * or a text message, and set its author, read state and status.
 */
package com.telravia.mobile.presentation.main.chats.demo

import android.content.Context
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.Dialog
import com.telravia.mobile.model.mg.chat.ReplyMode
import com.telravia.mobile.model.mg.chat.WaitingLevel
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.channel.ChannelAudio
import com.telravia.mobile.model.mg.chat.channel.ChannelFeature
import com.telravia.mobile.model.mg.chat.channel.ChannelFile
import com.telravia.mobile.model.mg.chat.channel.ChannelImage
import com.telravia.mobile.model.mg.chat.channel.ChannelOrder
import com.telravia.mobile.model.mg.chat.channel.ChannelProduct
import com.telravia.mobile.model.mg.chat.channel.ChannelReactions
import com.telravia.mobile.model.mg.chat.channel.ChannelSettings
import com.telravia.mobile.model.mg.chat.channel.ChannelStatus
import com.telravia.mobile.model.mg.chat.channel.ChannelSuggestions
import com.telravia.mobile.model.mg.chat.channel.ChannelText
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.customer.CustomerExternalID
import com.telravia.mobile.model.mg.chat.member.Member
import com.telravia.mobile.model.mg.chat.member.MemberState
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.model.mg.chat.message.MessageSystemAction
import com.telravia.mobile.model.mg.chat.message.MessageType
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.mg.chat.sendingpolicy.ChannelSendingPolicy
import com.telravia.mobile.model.mg.chat.sendingpolicy.SendingPolicyAfterReplyTimeout
import com.telravia.mobile.model.mg.chat.sendingpolicy.SendingPolicyNewCustomer
import com.telravia.mobile.model.mg.chat.system.SystemMessageDialogClosed
import com.telravia.mobile.model.mg.chat.tags.ChatTag
import com.telravia.mobile.model.mg.chat.tags.ChatTags
import com.telravia.mobile.model.other.TagColorCode
import com.telravia.mobile.presentation.main.chats.demo.model.ChatDemoModel
import com.telravia.mobile.presentation.main.chats.demo.model.ChatDemoTag
import java.time.LocalDate
import java.time.LocalDateTime

/** Builds the sample chats shown in the chats demo. */
class FakeChatsFactory(private val context: Context) : () -> List<Chat> {
    override fun invoke(): List<Chat> {
        // Chat 1 is today at 11:12, with two unread messages and a tag. Chat 2 is today at 9:41.
        // Chats 3 and 4 are at the start of yesterday. Chats 5 and 6 share a fixed month and day
        // in the current year, and chat 5 also has a tag. Chats 3, 4 and 6 reuse chat 1's channel
        // string. Only chat 3 sets isMessageStatusSeen and a replyDeadline, eleven hours
        // fifty-nine minutes after the call. Only chat 6 has no last message and no drawable, but
        // has initials and a closed dialog.
        return listOf(
            ChatDemoModel(
                chatTitle = R.string.fake_chat_chat_1_title,
                lastMessage = R.string.fake_chat_chat_1_last_message,
                chatChannel = R.string.fake_chat_chat_1_chat_channel,
                lastActivityDateTime = LocalDate.now().atStartOfDay().plusHours(11).plusMinutes(12),
                unreadCounter = 2,
                chatTag = ChatDemoTag(name = R.string.fake_chat_chat_1_tag, colorCode = TagColorCode.DEMO_COLOR_1),
                channelAvatar = ChannelType.INSTAGRAM,
                chatAvatarAsDrawable = R.drawable.fake_chat_1,
                nameToBuildInitialsForChatAvatar = null
            ),
            ChatDemoModel(
                chatTitle = R.string.fake_chat_chat_2_title,
                lastMessage = R.string.fake_chat_chat_2_last_message,
                chatChannel = R.string.fake_chat_chat_2_chat_channel,
                lastActivityDateTime = LocalDate.now().atStartOfDay().plusHours(9).plusMinutes(41),
                unreadCounter = 0,
                chatTag = null,
                channelAvatar = ChannelType.FBMESSENGER,
                chatAvatarAsDrawable = R.drawable.fake_chat_2,
                nameToBuildInitialsForChatAvatar = null
            ),
            ChatDemoModel(
                chatTitle = R.string.fake_chat_chat_3_title,
                lastMessage = R.string.fake_chat_chat_3_last_message,
                chatChannel = R.string.fake_chat_chat_1_chat_channel,
                lastActivityDateTime = LocalDate.now().atStartOfDay().minusDays(1),
                unreadCounter = 0,
                chatTag = null,
                channelAvatar = ChannelType.WHATSAPP,
                chatAvatarAsDrawable = R.drawable.fake_chat_3,
                nameToBuildInitialsForChatAvatar = null,
                isMessageStatusSeen = true,
                replyDeadline = LocalDateTime.now().plusHours(11).plusMinutes(59)
            ),
            ChatDemoModel(
                chatTitle = R.string.fake_chat_chat_4_title,
                lastMessage = R.string.fake_chat_chat_4_last_message,
                chatChannel = R.string.fake_chat_chat_1_chat_channel,
                lastActivityDateTime = LocalDate.now().atStartOfDay().minusDays(1),
                unreadCounter = 0,
                chatTag = null,
                channelAvatar = ChannelType.WHATSAPP,
                chatAvatarAsDrawable = R.drawable.fake_chat_4,
                nameToBuildInitialsForChatAvatar = null
            ),
            ChatDemoModel(
                chatTitle = R.string.fake_chat_chat_5_title,
                lastMessage = R.string.fake_chat_chat_5_last_message,
                chatChannel = R.string.fake_chat_chat_5_chat_channel,
                lastActivityDateTime = LocalDateTime.of(LocalDate.now().year, 4, 5, 0, 0),
                unreadCounter = 0,
                chatTag = ChatDemoTag(name = R.string.fake_chat_chat_5_tag, colorCode = TagColorCode.DEMO_COLOR_2),
                channelAvatar = ChannelType.WHATSAPP,
                chatAvatarAsDrawable = R.drawable.fake_chat_5,
                nameToBuildInitialsForChatAvatar = null
            ),
            ChatDemoModel(
                chatTitle = R.string.fake_chat_chat_6_title,
                lastMessage = null,
                chatChannel = R.string.fake_chat_chat_1_chat_channel,
                lastActivityDateTime = LocalDateTime.of(LocalDate.now().year, 4, 5, 0, 0),
                unreadCounter = 0,
                chatTag = null,
                channelAvatar = ChannelType.TELEGRAM,
                chatAvatarAsDrawable = null,
                nameToBuildInitialsForChatAvatar = R.string.fake_chat_chat_6_initials,
                dialogIsClosed = true
            )
        ).map { chatModel ->
            Chat.Set1(
                id = "",
                author = ChatUser("", "", "", "", isMe = true, isOnline = false),
                avatar = null,
                channel = Channel(
                    id = "",
                    externalId = "",
                    name = context.getString(chatModel.chatChannel),
                    avatar = null,
                    type = chatModel.channelAvatar,
                    active = true,
                    settings = ChannelSettings(
                        audio = ChannelAudio(
                            creating = ChannelFeature.NONE,
                            deleting = ChannelFeature.NONE,
                            quoting = ChannelFeature.NONE,
                            maxItemsCount = 0
                        ),
                        customerExternalId = CustomerExternalID.ANY,
                        file = ChannelFile(
                            creating = ChannelFeature.NONE,
                            deleting = ChannelFeature.NONE,
                            editing = ChannelFeature.NONE,
                            maxAttachmentSize = 0,
                            maxItemsCount = 0,
                            noteMaxCharsCount = 0,
                            quoting = ChannelFeature.NONE
                        ),
                        image = ChannelImage(
                            creating = ChannelFeature.NONE,
                            deleting = ChannelFeature.NONE,
                            editing = ChannelFeature.NONE,
                            maxAttachmentSize = 0,
                            maxItemsCount = 0,
                            noteMaxCharsCount = 0,
                            quoting = ChannelFeature.NONE
                        ),
                        order = ChannelOrder(ChannelFeature.NONE, ChannelFeature.NONE, ChannelFeature.NONE),
                        product = ChannelProduct(ChannelFeature.NONE, ChannelFeature.NONE, ChannelFeature.NONE),
                        sendingPolicy = ChannelSendingPolicy(
                            afterReplyTimeout = SendingPolicyAfterReplyTimeout.NO,
                            newCustomer = SendingPolicyNewCustomer.NO
                        ),
                        status = ChannelStatus(delivered = ChannelFeature.NONE, read = ChannelFeature.NONE),
                        suggestions = ChannelSuggestions(
                            email = ChannelFeature.NONE,
                            phone = ChannelFeature.NONE,
                            text = ChannelFeature.NONE
                        ),
                        reactions = ChannelReactions(listOf(), 0),
                        text = ChannelText(
                            ChannelFeature.NONE,
                            ChannelFeature.NONE,
                            ChannelFeature.NONE,
                            0,
                            ChannelFeature.NONE
                        )
                    )
                ),
                customer = Customer.Set1(
                    id = "",
                    avatar = chatModel.chatAvatarAsDrawable?.let { "android.resource://" + context.packageName + "/" + it },
                    externalId = null,
                    email = null,
                    firstName = null,
                    lastName = null,
                    username = chatModel.nameToBuildInitialsForChatAvatar?.let { context.getString(it) } ?: "",
                    phone = null,
                    crmCustomerId = null,
                    tags = chatModel.chatTag?.let {
                        // Reached only for chats 1 and 5, the two entries with a ChatDemoTag; the
                        // rest get null tags. The tag name resource is resolved to text, the
                        // colour code is copied as is, and no further tags list is attached.
                        ChatTags(
                            attached = ChatTag(
                                name = context.getString(it.name),
                                colorCode = it.colorCode
                            ),
                            tags = null
                        )
                    }
                ),
                lastActivity = chatModel.lastActivityDateTime ?: LocalDateTime.MIN,
                lastDialog = Dialog(id = "", createdAt = LocalDateTime.MIN, closedAt = null, responsible = null),
                lastMessage = if (chatModel.dialogIsClosed) {
                    // Only chat 6 sets dialogIsClosed, so it alone gets a DIALOG_CLOSED system
                    // message. That message is read, has UNDEFINED status and a placeholder
                    // Chat.Set2, and refers to a Dialog created at LocalDateTime.MIN with a null
                    // reason. The lastMessage resource is never read on this path, which lets chat
                    // 6 leave it null.
                    SystemMessage(
                        id = "",
                        action = MessageSystemAction.DIALOG_CLOSED,
                        Chat.Set2("", null, null, null, null, null, "", false),
                        dialogClosed = SystemMessageDialogClosed(
                            dialog = Dialog(id = "", createdAt = LocalDateTime.MIN, closedAt = null, responsible = null),
                            reason = null
                        ),
                        null,
                        isRead = true,
                        status = MessageStatus.UNDEFINED,
                        time = LocalDateTime.MIN,
                        type = MessageType.TEXT
                    )
                } else {
                    // All other chats get a text message whose content is the resolved lastMessage
                    // string, or an empty string if it is null. isRead is true only when
                    // unreadCounter is 0. So chat 1, with a counter of 2, gets an unread message,
                    // consistent with notReadMessages = 2 and unread = true set from the same
                    // counter below. The message time is LocalDateTime.MIN, so each entry's time
                    // goes only into lastActivity.
                    TextMessage(
                        id = "",
                        actions = null,
                        author = if (chatModel.isMessageStatusSeen) {
                            // isMessageStatusSeen makes the last message the user's own: the
                            // author has isMe true and the status below becomes SEEN. Only chat 3
                            // sets it.
                            ChatUser("", "", "", "", isMe = true, isOnline = false)
                        } else {
                            // For chats 1, 2, 4 and 5 the author is another user with isMe false,
                            // and the status stays UNDEFINED.
                            ChatUser("", "", "", "", isMe = false, isOnline = false)
                        },
                        chat = Chat.Set2("", null, null, null, null, null, "", false),
                        content = chatModel.lastMessage?.let { context.getString(it) } ?: "",
                        editedAt = null,
                        deletedAt = null,
                        deletedBy = null,
                        error = null,
                        isPrivate = false,
                        isRead = chatModel.unreadCounter == 0,
                        quote = null,
                        reactions = null,
                        status = if (chatModel.isMessageStatusSeen) MessageStatus.SEEN else MessageStatus.UNDEFINED,
                        time = LocalDateTime.MIN,
                        type = MessageType.TEXT
                    )
                },
                members = listOf(
                    Member(
                        state = MemberState.ACTIVE,
                        user = ChatUser("", "", "", "", isMe = false, isOnline = false)
                    ),
                    Member(
                        state = MemberState.ACTIVE,
                        user = ChatUser("1", "", "", "", isMe = true, isOnline = false)
                    )
                ),
                name = context.getString(chatModel.chatTitle),
                notReadMessages = chatModel.unreadCounter,
                reactionUnread = false,
                replyDeadline = chatModel.replyDeadline,
                replyMode = ReplyMode.NONE,
                waitingLevel = WaitingLevel.NONE,
                unread = chatModel.unreadCounter > 0
            )
        }
    }
}
