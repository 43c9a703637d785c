package com.telravia.mobile.presentation.work;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.Data$Builder;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OneTimeWorkRequest$Builder;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase;
import com.telravia.mobile.model.mg.chat.file.FileItem;
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline0;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt___CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WorkManagerHelper {
    public final Context appContext;
    public final Constraints constraints;
    public final HashMap progressMap;

    public WorkManagerHelper(Context context, LogExceptionUseCase logExceptionUseCase) {
        this.appContext = context;
        this.constraints = new Constraints(2, false, false, false, false, -1L, -1L, CollectionsKt___CollectionsKt.toSet(new LinkedHashSet()));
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
        ((StateFlowImpl) progressFlow).setValue(Float.valueOf(f));
    }

    public final void startDownload(FileItemInfo fileItemInfo) {
        Intrinsics.checkNotNullParameter(fileItemInfo, "fileInfo");
        WorkManagerImpl instance = WorkManagerImpl.getInstance(this.appContext);
        FileItem fileItem = fileItemInfo.item;
        String id = fileItem.getId();
        OneTimeWorkRequest$Builder requestBuilder = new OneTimeWorkRequest$Builder(MgFileDownloadWorker.class);
        Constraints constraints = this.constraints;
        Intrinsics.checkNotNullParameter(constraints, "constraints");
        requestBuilder.workSpec.constraints = constraints;
        Breadcrumb$$ExternalSyntheticOutline0.m("policy", 1);
        WorkSpec workSpec = requestBuilder.workSpec;
        workSpec.expedited = true;
        workSpec.outOfQuotaPolicy = 1;
        String fileId = fileItem.getId();
        String url = fileItem.getUrl();
        Intrinsics.checkNotNullParameter(fileId, "fileId");
        String messageId = fileItemInfo.messageId;
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        String chatId = fileItemInfo.chatId;
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        String caption = fileItemInfo.caption;
        Intrinsics.checkNotNullParameter(caption, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Data$Builder dataBuilder = new Data$Builder(0);
        dataBuilder.putString("PARAM_FILE_ID", fileId);
        dataBuilder.putString("PARAM_MESSAGE_ID", messageId);
        dataBuilder.putString("PARAM_CHAT_ID", chatId);
        dataBuilder.putString("PARAM_NAME", caption);
        dataBuilder.putString("PARAM_URL", url);
        Data data = dataBuilder.build();
        requestBuilder.workSpec.input = data;
        String tag = fileItem.getId();
        Intrinsics.checkNotNullParameter(tag, "tag");
        requestBuilder.tags.add(tag);
        OneTimeWorkRequest request = requestBuilder.build();
        instance.getClass();
        instance.enqueueUniqueWork(id, Collections.singletonList(request));
    }
}
