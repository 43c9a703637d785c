@file:JvmName("ChatsFormatKt")

package com.telravia.mobile.presentation.app.model.chats

import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.R
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.presentation.App

// Kotlin entry points of the chat model helpers whose facades (AuthorKt, ChatTypeKt) are written
// in Java.

/** The initials shown in the author's avatar when it has no picture. */
fun Author.buildAvatarInitials() = AuthorKt.buildAvatarInitials(this)

@JvmName("buildAvatarInitialsOf")
fun buildAvatarInitials(author: Author) = AuthorKt.buildAvatarInitials(author)

/** The chat type's name in the app's language. */
fun ChatsFilter.ChatType.toLocalizedString() = ChatTypeKt.toLocalizedString(this)

/** Who wrote a chat's last message, in the app's language (the chat filter's field shows it). */
fun LastMessageAuthor.toLocalizedString(): String = App.getAppString(
    when (this) {
        LastMessageAuthor.CUSTOMER -> R.string.messages_dialogs_type_last_message_from_customer
        LastMessageAuthor.MANAGER -> R.string.messages_dialogs_type_last_message_from_manager
        LastMessageAuthor.BOT -> R.string.messages_dialogs_type_last_message_from_bot
    }
)
