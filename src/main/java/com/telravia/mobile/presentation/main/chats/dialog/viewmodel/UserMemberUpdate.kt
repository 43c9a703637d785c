/*
 * Replaces the matching member's user in a chat copy and hands that copy to the callback.
 */
package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.updateUser

class UserMemberUpdate(private val user: ChatUser) : (Chat.Set1?, (Chat.Set1?) -> Unit) -> Unit {
    override fun invoke(chat: Chat.Set1?, callback: (Chat.Set1?) -> Unit) {
        // No callback fires for a null chat or when no member has the user's id.
        if (chat == null) return
        chat.members?.firstOrNull { member ->
            member.user.id == user.id
        } ?: return
        callback(chat.copy(members = chat.members?.updateUser(user)))
    }
}
