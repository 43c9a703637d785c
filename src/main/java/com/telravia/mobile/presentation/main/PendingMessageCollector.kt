/*
 * Sends each queued chat message as the flow delivers it. On success, the message is removed from
 * the local database and its key is paired with the id returned by the send. On failure, a FAILED
 * copy is stored and reported. Both results go out through flows owned by the ChatDialogMainVM.
 */
package com.telravia.mobile.presentation.main

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.core.android.clone
import com.telravia.mobile.data.repository.MGRepositoryImpl
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class PendingMessageCollector(
    private val vm: ChatDialogMainVM,
    private val chatId: String,
) : FlowCollector<Message> {
    override suspend fun emit(message: Message) {
        try {
            val id = vm.mgSendMessageUseCase.execute(chatId, message)
            (vm.mgRepository as MGRepositoryImpl).deleteMessagesFromDb(listOf(message))
            // The key is uid when present, otherwise id; the second value is the id returned by
            // mgSendMessageUseCase.
            vm.sentMessageFlow.emit((message.uid ?: message.id) to id)
        } catch (e: CancellationException) {
            throw e
        } catch (it: Exception) {
            // Keep a failed copy in the queue and report it
            val errorMessage = message.clone()
            errorMessage.errorMessage = it.toErrorMessage()
            errorMessage.status = MessageStatus.FAILED

            (vm.mgRepository as MGRepositoryImpl).saveMessageToDb(errorMessage, MessageQueueStatus.FAILED)
            vm._errorMessageFlow.emit(errorMessage)
        }
    }
}
