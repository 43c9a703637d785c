/*
 * Maps each MessageQueueStatus ordinal to a fixed case number (BLOCKING 1, FAILED 2,
 * READY_TO_BE_SENT 3) for switches over the enum; unlisted constants keep 0.
 */
package com.telravia.mobile.data.room.dao;

import com.telravia.mobile.model.room.MessageQueueStatus;

public abstract class MgPendingMessagesDao_Impl$20 {
    public static final int[] $SwitchMap$com$telravia$mobile$model$room$MessageQueueStatus = new int[MessageQueueStatus.values().length];

    static {
        // Each entry has its own try, so a constant absent at run time only leaves its own slot at
        // 0.
        try {
            $SwitchMap$com$telravia$mobile$model$room$MessageQueueStatus[MessageQueueStatus.BLOCKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$telravia$mobile$model$room$MessageQueueStatus[MessageQueueStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$telravia$mobile$model$room$MessageQueueStatus[MessageQueueStatus.READY_TO_BE_SENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
