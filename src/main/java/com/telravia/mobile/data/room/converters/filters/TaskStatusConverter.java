/*
 * Turns a TaskStatus into its stored text through the shared Moshi-based converter base, and
 * passes null through unchanged.
 */
package com.telravia.mobile.data.room.converters.filters;

import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.model.filter.TaskStatus;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TaskStatusConverter extends AbstractConverter {

    public TaskStatusConverter(Moshi moshi) {
        // Binds the base converter to the TaskStatus class; the null check on moshi only runs
        // after this call has already received it.
        super(moshi, Reflection.getOrCreateKotlinClass(TaskStatus.class), 0);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
    }

    public final String objectToString(TaskStatus taskStatus) {
        if (taskStatus != null) {
            return objectToStringInternal(taskStatus);
        }
        return null;
    }
}
