package com.telravia.mobile.presentation.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.telravia.core.android.clone
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Last link of a media message's upload chain: it runs once every MgFileUploadWorker of the
 * message succeeded, and releases the message, held back as BLOCKING, to the send queue. A
 * failed file fails the chain before this worker runs, so the message stays FAILED.
 */
class MgUploadMsgWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mgRepository: MGRepository,
    private val errorMessageFlow: MutableSharedFlow<Message>,
) : CoroutineWorker(appContext, params) {

    private val messageId = params.inputData.getString(KEY_UID)!!

    override suspend fun doWork(): Result {
        // A message deleted while its files were uploading has nothing left to send.
        val message = mgRepository.readMessageFromDb(messageId) ?: return Result.success()
        return try {
            mgRepository.saveMessageToDb(message, MessageQueueStatus.READY_TO_BE_SENT)
            Result.success()
        } catch (e: Exception) {
            val failed = message.clone()
            failed.errorMessage = e.localizedMessage
            failed.status = MessageStatus.FAILED
            mgRepository.saveMessageToDb(failed, MessageQueueStatus.FAILED)
            errorMessageFlow.emit(failed)
            Result.failure()
        }
    }

    companion object {
        const val KEY_CHAT_ID = "PARAM_CHAT_ID"
        const val KEY_UID = "PARAM_UID"
    }
}
