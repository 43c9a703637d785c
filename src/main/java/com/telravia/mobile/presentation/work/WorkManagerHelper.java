package com.telravia.mobile.presentation.work;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.model.mg.chat.file.FileItem;
import com.telravia.mobile.model.mg.chat.file.MessageAudioItem;
import com.telravia.mobile.model.mg.chat.file.MessageImageItem;
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage;
import com.telravia.mobile.model.mg.chat.message.Message;
import com.telravia.mobile.model.mg.upload.FileUploadType;
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Runs the chat's file transfers as expedited work that needs a network, and keeps each file's
 * transfer progress (0..1) in a state flow the chat screen reads by file id.
 */
public final class WorkManagerHelper {
    public final Context appContext;
    public final Constraints constraints;
    public final HashMap progressMap;

    public WorkManagerHelper(Context context, LogExceptionUseCase logExceptionUseCase) {
        this.appContext = context;
        this.constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        this.progressMap = new HashMap();
    }

    public final void setTransferProgress(String fileId, float f) {
        MutableStateFlow progressFlow;
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        HashMap progressMap = this.progressMap;
        Object existing = progressMap.get(fileId);
        if (existing == null) {
            progressFlow = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
            progressMap.put(fileId, progressFlow);
        } else {
            progressFlow = (MutableStateFlow) existing;
        }
        progressFlow.setValue(Float.valueOf(f));
    }

    public final void startDownload(FileItemInfo fileItemInfo) {
        Intrinsics.checkNotNullParameter(fileItemInfo, "fileInfo");
        FileItem fileItem = fileItemInfo.item;
        String id = fileItem.getId();
        // Where the expedited quota is used up the download runs as ordinary work.
        Data data = new Data.Builder()
                .putString("PARAM_FILE_ID", fileItem.getId())
                .putString("PARAM_MESSAGE_ID", fileItemInfo.getMessageId())
                .putString("PARAM_CHAT_ID", fileItemInfo.getChatId())
                .putString("PARAM_NAME", fileItem.getCaption())
                .putString("PARAM_URL", fileItem.getUrl())
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MgFileDownloadWorker.class)
                .setConstraints(this.constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(data)
                .addTag(fileItem.getId())
                .build();
        // One download per file: a second tap while it runs starts nothing new.
        WorkManager.getInstance(this.appContext).enqueueUniqueWork(id, ExistingWorkPolicy.KEEP, Collections.singletonList(request));
    }

    /**
     * Uploads the files of a media message, all at once, then sends the message once every file
     * is up. The chain is unique work named by the message id, so a message already being sent is
     * not sent twice. A message without files is sent by the chat itself and is left alone here.
     */
    public final void sendUploadMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!(message instanceof MediaPayloadMessage)) {
            return;
        }
        List<FileItem> items = ((MediaPayloadMessage) message).getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        String chatId = message.getChat().getId();
        List<OneTimeWorkRequest> fileRequests = new ArrayList<>(items.size());
        for (FileItem item : items) {
            FileUploadType uploadType = item instanceof MessageAudioItem ? FileUploadType.AUDIO
                    : item instanceof MessageImageItem ? FileUploadType.IMAGE : FileUploadType.FILE;
            Data data = new Data.Builder()
                    .putString("PARAM_CHAT_ID", chatId)
                    .putString("PARAM_MESSAGE_ID", message.getId())
                    .putString("PARAM_FILE_ID", item.getId())
                    .putString("PARAM_CAPTION", item.getCaption())
                    .putLong("PARAM_FILE_SIZE", item.getSize())
                    .putString("PARAM_URI_STRING", item.getUrl())
                    .putInt("PARAM_UPLOAD_TYPE_INDEX", uploadType.ordinal())
                    .build();
            // Tagged with the file id, so deleting the message can cancel the file's upload.
            fileRequests.add(new OneTimeWorkRequest.Builder(MgFileUploadWorker.class)
                    .setConstraints(this.constraints)
                    .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                    .setInputData(data)
                    .addTag(item.getId())
                    .build());
        }
        OneTimeWorkRequest sendRequest = new OneTimeWorkRequest.Builder(MgUploadMsgWorker.class)
                .setConstraints(this.constraints)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(new Data.Builder()
                        .putString("PARAM_CHAT_ID", chatId)
                        .putString("PARAM_UID", message.getId())
                        .build())
                .build();
        WorkManager.getInstance(this.appContext)
                .beginUniqueWork(message.getId(), ExistingWorkPolicy.KEEP, fileRequests)
                .then(sendRequest)
                .enqueue();
    }
}
