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
    /**
     * Builds a fresh list on every call, so every time is taken from the clock at that moment and
     * two calls made on different days give different dates. Each model is turned into a Chat.Set1
     * whose strings come from this context.
     */
    override fun invoke(): List<Chat> {
        // Times are set relative to today. Chat 1 is today at 11:12 and chat 2 at 09:41. Chats 3
        // and 4 are at midnight at the start of yesterday. Chats 5 and 6 are at midnight on 5
        // April of the current year. Only chat 3 has a reply deadline, 11 h 59 min after the call.
        // Only chat 1 has a nonzero unread counter (2), so it is the only chat with isUnread set,
        // since that flag is unreadCounter > 0.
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
                chatCreatedBy = ChatUser("", "", "", "", "", true, false, true, true),
                null,
                channel = Channel(
                    id = "",
                    externalId = "",
                    activity = true,
                    name = context.getString(chatModel.chatChannel),
                    settings = ChannelSettings(
                        audio = ChannelAudio(
                            allowed = ChannelFeature.NONE,
                            forwarding = ChannelFeature.NONE,
                            duration = 0,
                            alternativeTextDuration = 0,
                            redundancy = ChannelFeature.NONE
                        ),
                        customerExternalId = CustomerExternalID.ANY,
                        file = ChannelFile(
                            allowed = ChannelFeature.NONE,
                            forwarding = ChannelFeature.NONE,
                            redundancy = ChannelFeature.NONE,
                            maxSize = 0,
                            maxWeight = 0,
                            maxCountAtATime = 0,
                            multifile = ChannelFeature.NONE
                        ),
                        image = ChannelImage(
                            allowed = ChannelFeature.NONE,
                            forwarding = ChannelFeature.NONE,
                            redundancy = ChannelFeature.NONE,
                            maxSize = 0,
                            maxWeight = 0,
                            maxCountAtATime = 0,
                            multifile = ChannelFeature.NONE
                        ),
                        order = ChannelOrder(ChannelFeature.NONE, ChannelFeature.NONE, ChannelFeature.NONE),
                        product = ChannelProduct(ChannelFeature.NONE, ChannelFeature.NONE, ChannelFeature.NONE),
                        sendingPolicy = ChannelSendingPolicy(
                            afterReplyTimeout = SendingPolicyAfterReplyTimeout.NO,
                            newCustomer = SendingPolicyNewCustomer.NO
                        ),
                        status = ChannelStatus(allowed = ChannelFeature.NONE, forwarding = ChannelFeature.NONE),
                        suggestions = ChannelSuggestions(
                            allowed = ChannelFeature.NONE,
                            maxSlug = ChannelFeature.NONE,
                            maxName = ChannelFeature.NONE
                        ),
                        reactions = ChannelReactions(listOf(), 0),
                        text = ChannelText(
                            ChannelFeature.NONE,
                            ChannelFeature.NONE,
                            ChannelFeature.NONE,
                            0,
                            ChannelFeature.NONE
                        )
                    ),
                    type = chatModel.channelAvatar
                ),
                customer = Customer.Set1(
                    id = "",
                    avatar = "android.resource://" + context.packageName + "/" + chatModel.chatAvatarAsDrawable,
                    customerExternalId = null,
                    email = null,
                    firstName = null,
                    lastName = null,
                    displayName = chatModel.nameToBuildInitialsForChatAvatar?.let { context.getString(it) } ?: "",
                    tags = chatModel.chatTag?.let {
                        // Tags are built only when the model has a chatTag, which applies to chats
                        // 1 and 5. The tag name is resolved through the context, the color code is
                        // copied as is, and support is always left null.
                        ChatTags(
                            condition = ChatTag(
                                name = context.getString(it.name),
                                colorCode = it.colorCode
                            ),
                            support = null
                        )
                    },
                    messengersNicknames = null
                ),
                lastActivity = chatModel.lastActivityDateTime ?: LocalDateTime.MIN,
                dialog = Dialog(id = "", createdAt = LocalDateTime.MIN, parent = null),
                lastMessage = if (chatModel.dialogIsClosed) {
                    // Only chat 6 has dialogIsClosed set, so it alone gets a DIALOG_CLOSED system
                    // message as its last message. Its lastMessage resource is null and is never
                    // read on this branch.
                    SystemMessage(
                        id = "",
                        action = MessageSystemAction.DIALOG_CLOSED,
                        Chat.Set2("", null, null, null, null, null, "", false),
                        attributes = SystemMessageDialogClosed(
                            dialog = Dialog(id = "", createdAt = LocalDateTime.MIN, parent = null),
                            reason = null
                        ),
                        null,
                        isDeleted = false,
                        sentAs = MessageStatus.UNDEFINED,
                        createdAt = LocalDateTime.MIN,
                        type = MessageType.TEXT
                    )
                } else {
                    // Every chat without a closed dialog gets a text message. When lastMessage is
                    // null the content falls back to an empty string rather than failing.
                    TextMessage(
                        id = "",
                        externalId = null,
                        sender = if (chatModel.isMessageStatusSeen) {
                            // This sender differs from the one in the else branch only in the
                            // eighth argument. It goes together with sentAs SEEN below, and both
                            // depend on isMessageStatusSeen, which only chat 3 sets.
                            ChatUser("", "", "", "", "", false, false, true, true)
                        } else {
                            // Without isMessageStatusSeen the message is sent with status
                            // UNDEFINED instead of SEEN.
                            ChatUser("", "", "", "", "", false, false, false, true)
                        },
                        receiver = Chat.Set2("", null, null, null, null, null, "", false),
                        content = chatModel.lastMessage?.let { context.getString(it) } ?: "",
                        LocalDateTime.MIN,
                        replyTo = null,
                        forwarding = null,
                        readMarkers = null,
                        isDeleted = false,
                        isEdited = false,
                        parent = null,
                        attributes = null,
                        sentAs = if (chatModel.isMessageStatusSeen) MessageStatus.SEEN else MessageStatus.UNDEFINED,
                        createdAt = LocalDateTime.MIN,
                        type = MessageType.TEXT
                    )
                },
                members = listOf(
                    Member(
                        isDeleted = true,
                        state = MemberState.ACTIVE,
                        user = ChatUser("", "", "", "", "", false, false, false, true)
                    ),
                    Member(
                        isDeleted = false,
                        state = MemberState.ACTIVE,
                        user = ChatUser("1", "", "", "", "", false, false, true, true)
                    )
                ),
                displayName = context.getString(chatModel.chatTitle),
                unreadCount = chatModel.unreadCounter,
                isDeleted = false,
                replyDeadline = chatModel.replyDeadline,
                replyMode = ReplyMode.NONE,
                replyWaitingLevel = WaitingLevel.NONE,
                isUnread = chatModel.unreadCounter > 0
            )
        }
    }
}
