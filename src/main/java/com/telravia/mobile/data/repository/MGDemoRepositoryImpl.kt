package com.telravia.mobile.data.repository

import com.telravia.mobile.domain.repository.MGDemoRepository
import com.telravia.mobile.model.mg.chat.Chat

/**
 * The chats demo's repository: the sample chats live in memory only, as the demo screen built
 * them, and reach no server.
 */
class MGDemoRepositoryImpl : MGDemoRepository {

    @Volatile
    private var demoChats: List<Chat> = emptyList()

    override fun initChats(chatsFactory: () -> List<Chat>) {
        demoChats = chatsFactory().toList()
    }

    override fun getChats(): List<Chat> = demoChats
}
