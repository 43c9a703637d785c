package com.telravia.mobile.presentation.main.chats.demo.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import java.time.LocalDateTime

/**
 * One sample chat of the chats demo, its texts as string resources: the chat's title, last
 * message (null: none) and channel name, when it was last active, its unread count, tag and
 * channel, and its avatar (a drawable, or initials built from a name).
 */
data class ChatDemoModel(
    @StringRes val chatTitle: Int,
    @StringRes val lastMessage: Int?,
    @StringRes val chatChannel: Int,
    val lastActivityDateTime: LocalDateTime?,
    val unreadCounter: Int,
    val chatTag: ChatDemoTag?,
    val channelAvatar: ChannelType,
    @DrawableRes val chatAvatarAsDrawable: Int?,
    @StringRes val nameToBuildInitialsForChatAvatar: Int?,
    val isMessageStatusSeen: Boolean = false,
    val replyDeadline: LocalDateTime? = null,
    val dialogIsClosed: Boolean = false,
)
