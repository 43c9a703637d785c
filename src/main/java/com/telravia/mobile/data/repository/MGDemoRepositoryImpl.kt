package com.telravia.mobile.data.repository

import com.telravia.mobile.domain.repository.MGDemoRepository
import com.telravia.mobile.model.mg.chat.Chat

/** The chats demo's repository: the sample chats the demo screens built, kept in memory. */
class MGDemoRepositoryImpl : MGDemoRepository {

    private var chats: List<Chat> = emptyList()

    @Synchronized
    override fun initChats(chatsFactory: () -> List<Chat>) {
        chats = chatsFactory().toList()
    }

    @Synchronized
    override fun getChats(): MutableList<Chat> = chats.toMutableList()
}
