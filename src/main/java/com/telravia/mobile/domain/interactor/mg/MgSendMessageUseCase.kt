package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.TextMessage

/**
 * Sends a queued chat message to the gateway. Text messages go out with their quote; the gateway
 * API the app has offers no call for other kinds from the queue, so they fail and stay queued as
 * failed.
 */
class MgSendMessageUseCase(
    private val mgRepository: MGRepository,
    @Suppress("unused") private val mgFilesRepository: MgFilesRepository,
) {
    suspend fun execute(chatId: String, message: Message) {
        when (message) {
            is TextMessage -> mgRepository.sendBasicMessage(chatId, message.uid ?: message.id, message.content, message.quote?.id)
            else -> throw UnsupportedOperationException("A ${message.type} message can't be sent from the queue")
        }
    }
}
