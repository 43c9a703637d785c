package com.telravia.mobile.data.room.converters.filters;

import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.model.task.TaskTerm;
import com.squareup.moshi.Moshi;

import kotlin.LazyKt__LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Moshi-backed converter for TaskTerm that adds no conversion methods of its own, unlike
 * TaskStatusConverter.
 */
public final class TaskTermConverter extends AbstractConverter {

    public TaskTermConverter(Moshi moshi) {
        super(moshi, Reflection.factory.getOrCreateKotlinClass(TaskTerm.class), 0);
        LazyKt__LazyKt.checkNotNullParameter("moshi", moshi);
    }
}
