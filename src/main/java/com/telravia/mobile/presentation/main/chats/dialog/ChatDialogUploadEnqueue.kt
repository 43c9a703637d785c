/*
 * Schedules the uploads for a media message as one unique WorkManager chain named by the message
 * id. Each attached file gets its own MgFileUploadWorker request tagged with the file id. All of
 * those requests come before a single MgUploadMsgWorker request for the message itself. The
 * message id and file ids used here are the names and tags that the delete menu action cancels.
 */
package com.telravia.mobile.presentation.main.chats.dialog

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.model.mg.upload.FileUploadType
import com.telravia.mobile.presentation.work.MgFileUploadWorker
import com.telravia.mobile.presentation.work.MgUploadMsgWorker

fun ChatDialogFragment.enqueueMessageUploads(message: MediaPayloadMessage) {
    val workManagerHelper = this.workManagerHelper
    val items = message.items
    // A message whose items list is null enqueues nothing.
    if (items != null) {
        val instance = WorkManagerImpl.getInstance(workManagerHelper.appContext)
        val uniqueWorkName = message.id
        val oneTimeWorkRequests = ArrayList<OneTimeWorkRequest>(items.size)
        for (item in items) {
            // Each request carries the chat, message and file ids, the caption, the size, the URI
            // and an upload type ordinal. Audio items map to AUDIO, image items to IMAGE, and
            // anything else to FILE.
            val on = OneTimeWorkRequest.Builder(
                MgFileUploadWorker::class.java,
            )
                .setConstraints(
                    workManagerHelper.constraints,
                )
                .setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST,
                )
                .setInputData(
                    Data.Builder()
                        .putString(
                            "PARAM_CHAT_ID",
                            message.chat.id,
                        )
                        .putString(
                            "PARAM_MESSAGE_ID",
                            message.id,
                        )
                        .putString(
                            "PARAM_FILE_ID",
                            item.id,
                        )
                        .putString(
                            "PARAM_CAPTION",
                            item.caption,
                        )
                        .putLong(
                            "PARAM_FILE_SIZE",
                            item.size,
                        )
                        .putString(
                            "PARAM_URI_STRING",
                            item.url,
                        )
                        .putInt(
                            "PARAM_UPLOAD_TYPE_INDEX",
                            (if (item is MessageAudioItem) FileUploadType.AUDIO else (if (item is MessageImageItem) FileUploadType.IMAGE else FileUploadType.FILE)).ordinal,
                        )
                        .build(),
                )
                .addTag(item.id)
                .build()
            oneTimeWorkRequests.add(
                on,
            )
        }
        // A non-null but empty items list arrives here with no requests and throws
        // IllegalArgumentException instead of enqueuing anything.
        if (oneTimeWorkRequests.isEmpty()) {
            throw IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.")
        }
        // ExistingWorkPolicy.KEEP leaves any pending chain with this message id in place and drops
        // the new one, so a repeated call does not start a second upload.
        val workContinuationImpl = WorkContinuationImpl(
            instance,
            uniqueWorkName,
            ExistingWorkPolicy.KEEP,
            oneTimeWorkRequests,
            null,
        )
        // The message request depends on every file request, so WorkManager runs it only after all
        // of them succeed. Its message id is stored under PARAM_UID, not PARAM_MESSAGE_ID.
        workContinuationImpl.then(
            listOf(
                OneTimeWorkRequest.Builder(
                    MgUploadMsgWorker::class.java,
                )
                    .setConstraints(
                        workManagerHelper.constraints,
                    )
                    .setExpedited(
                        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST,
                    )
                    .setInputData(
                        Data.Builder()
                            .putString(
                                "PARAM_CHAT_ID",
                                message.chat.id,
                            )
                            .putString(
                                "PARAM_UID",
                                message.id,
                            )
                            .build(),
                    )
                    .build(),
            ),
        )
            .enqueue()
    }
}
