/*
 * Runs one file download as a background job and records its outcome for a chat message. doWork
 * builds a flow whose producer calls the repository's downloadFile with the producer scope, and
 * forwards each InProgress status to the helper as progress for fileId. After the flow closes, the
 * file left in the shared reference becomes a Transferred status. That status, or an Error on any
 * exception, is saved to the database and returned serialized under KEY_STATUS.
 */
package com.telravia.mobile.presentation.work

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.telravia.core.android.toBytes
import com.telravia.mobile.domain.repository.MgFilesRepository
import com.telravia.mobile.model.mg.download.TransferStatus
import com.telravia.mobile.model.mg.upload.DownloadedFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class MgFileDownloadWorker(
    appContext: Context,
    params: WorkerParameters,
    private val mgFilesRepository: MgFilesRepository,
    val workManagerHelper: WorkManagerHelper,
) : MgFileTransferWorker(appContext, params) {

    /**
     * Input keys are read on construction, so a missing one throws from the constructor, outside
     * doWork's catch.
     */
    val fileId = params.inputData.getString(MgFileUploadWorker.KEY_FILE_ID)!!
    private val messageId = params.inputData.getString(MgFileUploadWorker.KEY_MESSAGE_ID)!!
    private val chatId = params.inputData.getString(MgFileUploadWorker.KEY_CHAT_ID)!!
    private val name = params.inputData.getString(KEY_NAME)!!
    private val url = params.inputData.getString(KEY_URL)!!

    /**
     * buffer(0) makes each send wait for the collector; close() ends the flow so collect returns,
     * since callbackFlow fails if its block ends without closing.
     */
    private fun progressFlow(dst: Ref.ObjectRef<DownloadedFile?>) = callbackFlow {
        dst.element = mgFilesRepository.downloadFile(url, name, this)
        close()
    }.buffer(0)

    override suspend fun doWork(): Result {
        return try {
            val dst = Ref.ObjectRef<DownloadedFile?>()
            val progressState = progressFlow(dst)
            progressState.collect {
                (it as? TransferStatus.InProgress)?.let { status -> workManagerHelper.setTransferProgress(fileId, status.progress) }
            }
            val transferredFile = with(dst.element!!) {
                TransferStatus.Transferred(fileId, caption, size, url, uri)
            }
            mgFilesRepository.saveFileToDb(fileId, messageId, chatId, transferredFile)
            Result.success(workDataOf(KEY_STATUS to transferredFile.toBytes()))
        } catch (e: Exception) {
            delay(1000)
            val error = TransferStatus.Error(e.cause?.localizedMessage ?: e.localizedMessage ?: e.toString())
            mgFilesRepository.saveFileToDb(fileId, messageId, chatId, error)
            return Result.failure(workDataOf(KEY_STATUS to error.toBytes()))
        }
    }

    companion object {

        private const val KEY_NAME = "PARAM_NAME"
        private const val KEY_URL = "PARAM_URL"
        const val KEY_STATUS = "STATUS"
    }
}
