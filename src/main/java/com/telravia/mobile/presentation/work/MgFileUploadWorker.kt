/*
 * Sends a chat message's file to the server in a background job and stores the result against the
 * local file id. A URI with an http or https scheme is stored as already transferred, without
 * uploading. Otherwise a flow runs the repository's uploadFile and forwards each InProgress status
 * as progress, and the uploaded file left in the shared reference becomes a Transferred status.
 * Any exception becomes an Error status instead. On error the stored message is also marked failed
 * and emitted to errorMessageFlow, and the worker returns failure.
 */
package com.telravia.mobile.presentation.work

import android.content.Context
import android.net.Uri
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.telravia.core.android.clone
import com.telravia.core.android.toBytes
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.MessageStatus
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.model.mg.upload.FileUploadType
import com.telravia.mobile.model.mg.upload.UploadedFile
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class MgFileUploadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mgFilesRepository: MgFilesRepository,
    private val mgRepository: MGRepository,
    val workManagerHelper: WorkManagerHelper,
    private val errorMessageFlow: MutableSharedFlow<Message>
) : MgFileTransferWorker(appContext, params) {

    private val chatId = params.inputData.getString(KEY_CHAT_ID)!!
    private val messageId = params.inputData.getString(KEY_MESSAGE_ID)!!
    val localFileId = params.inputData.getString(KEY_FILE_ID)!!
    private val fileCaption = params.inputData.getString(KEY_CAPTION)
    /**
     * A missing size falls back to 0, and a missing caption stays null.
     */
    private val fileSize = params.inputData.getLong(KEY_FILE_SIZE, 0)
    private val uri = Uri.parse(params.inputData.getString(KEY_URI_STRING)!!)
    /**
     * The stored int is an ordinal of FileUploadType: if absent it means the first constant, and
     * an out-of-range index throws at construction.
     */
    private val uploadType = FileUploadType.values()[params.inputData.getInt(KEY_UPLOAD_TYPE_INDEX, 0)]


    private fun uploadProgressFlow(dst: Ref.ObjectRef<UploadedFile?>) = callbackFlow {
        dst.element = mgFilesRepository.uploadFile(
            uri.toString(), this, uploadType
        )
        close()
    }.buffer(0)

    override suspend fun doWork(): Result {
        // normalizeScheme lowercases the scheme, so HTTPS also matches below.
        val scheme = uri.normalizeScheme().scheme
        // A remote file is already available by its URL and needs no upload
        if (scheme?.startsWith("https") == true || scheme?.startsWith("http") == true) {
            val transferredFile = TransferStatus.Transferred(
                localFileId, fileCaption, fileSize, uri.toString(), null
            )
            mgFilesRepository.saveFileToDb(localFileId, messageId, chatId, transferredFile)
            return Result.success(workDataOf(MgFileDownloadWorker.KEY_STATUS to transferredFile.toBytes()))
        }

        val transferredFile = try {
            val dst = Ref.ObjectRef<UploadedFile?>()
            val progressState = uploadProgressFlow(dst)
            progressState.collect {
                (it as? TransferStatus.InProgress)?.let { status -> workManagerHelper.setTransferProgress(localFileId, status.progress) }
            }
            // The Transferred id comes from the uploaded file, while the database row is still
            // keyed by localFileId.
            with(dst.element!!) {
                TransferStatus.Transferred(id, caption, size, url, uri)
            }
        } catch (e: Exception) {
            // The error is kept as a value rather than returned, so it is saved and handled by the
            // same code as a success.
            delay(1000)
            TransferStatus.Error(e.cause?.localizedMessage ?: e.localizedMessage ?: e.toString())
        }
        mgFilesRepository.saveFileToDb(localFileId, messageId, chatId, transferredFile)
        return if (transferredFile is TransferStatus.Error) {
            // If the message is not in the database, nothing is marked or emitted, but the result
            // is still failure.
            mgRepository.readMessageFromDb(messageId)?.also {
                val message = it.clone()
                message.errorMessage = transferredFile.localizedError
                message.status = MessageStatus.FAILED
                mgRepository.saveMessageToDb(message, MessageQueueStatus.FAILED)
                errorMessageFlow.emit(message)
            }
            // Both outcomes use the download worker's KEY_STATUS, so observers read either
            // worker's output the same way.
            Result.failure(workDataOf(MgFileDownloadWorker.KEY_STATUS to transferredFile.toBytes()))
        } else {
            Result.success(workDataOf(MgFileDownloadWorker.KEY_STATUS to transferredFile.toBytes()))
        }
    }

    companion object {

        const val KEY_CHAT_ID = "PARAM_CHAT_ID"
        const val KEY_MESSAGE_ID = "PARAM_MESSAGE_ID"
        const val KEY_FILE_ID = "PARAM_FILE_ID"
        const val KEY_CAPTION = "PARAM_CAPTION"
        const val KEY_FILE_SIZE = "PARAM_FILE_SIZE"
        const val KEY_URI_STRING = "PARAM_URI_STRING"
        const val KEY_UPLOAD_TYPE_INDEX = "PARAM_UPLOAD_TYPE_INDEX"
    }
}
