package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.telravia.mobile.model.mg.download.TransferStatus

/**
 * Sends a queued chat message to the gateway. Text messages go out with their quote; a message with files goes
 * out once each of its files is uploaded (the upload workers keep each file's gateway id in the files table),
 * with its note; order and product cards go out as the gateway's order and product messages. Other kinds fail and stay queued as failed.
 */
class MgSendMessageUseCase(
    private val mgRepository: MGRepository,
    private val mgFilesRepository: MgFilesRepository,
) {
    /** Returns the id the gateway gave the message. */
    suspend fun execute(chatId: String, message: Message): String =
        when (message) {
            is TextMessage -> mgRepository.sendBasicMessage(chatId, message.uid ?: message.id, message.content, message.quote?.id).id
            is MediaPayloadMessage -> {
                val fileIds = message.items.orEmpty().map { item ->
                    (mgFilesRepository.readFileStatusFromDb(item.id) as? TransferStatus.Transferred)?.id
                        ?: throw IllegalStateException("The file ${item.caption ?: item.id} is not uploaded")
                }
                mgRepository.sendMediaMessage(chatId, message.type, fileIds, message.note).id
            }
            is OrderMessage -> mgRepository.sendOrderMessage(chatId, message).id
            is ProductMessage -> mgRepository.sendProductMessage(chatId, message).id
            else -> throw UnsupportedOperationException("A ${message.type} message can't be sent from the queue")
        }
}
