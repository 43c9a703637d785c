package com.telravia.mobile.presentation.main.chats.dialog.viewmodel

import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.member.Member

/** The members with [user]'s new state (name, avatar, online) in place of the member that is that user. */
fun List<Member>.updateUser(user: ChatUser): List<Member> =
    map { member -> if (member.user.id == user.id) member.copy(user = user) else member }

/** The reactions the message menu offers in a chat; null until they are known. */
typealias AvailableReactions = List<String>?
