package com.telravia.mobile.presentation.app.model.chats

import com.telravia.mobile.model.mg.chat.Chat

/**
 * The letters of the chat's avatar: the customer's in a customer chat, else the other member's
 * (the colleague in a private chat); a dash when there is nobody to name.
 */
fun Chat.Set1.buildInitials(): String =
    AuthorKt.buildAvatarInitials(customer ?: members?.firstOrNull { !it.user.isMe }?.user)
