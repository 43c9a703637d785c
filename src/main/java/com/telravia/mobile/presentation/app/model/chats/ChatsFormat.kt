@file:JvmName("ChatsFormatKt")

package com.telravia.mobile.presentation.app.model.chats

import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.filter.ChatsFilter

// Kotlin entry points of the chat model helpers whose facades (AuthorKt, ChatTypeKt) are written
// in Java.

/** The initials shown in the author's avatar when it has no picture. */
fun Author.buildAvatarInitials() = AuthorKt.buildAvatarInitials(this)

@JvmName("buildAvatarInitialsOf")
fun buildAvatarInitials(author: Author) = AuthorKt.buildAvatarInitials(author)

/** The chat type's name in the app's language. */
fun ChatsFilter.ChatType.toLocalizedString() = ChatTypeKt.toLocalizedString(this)
