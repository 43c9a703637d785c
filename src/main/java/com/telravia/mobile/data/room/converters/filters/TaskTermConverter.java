/*
 * Sets up the Moshi-based converter base for TaskTerm values; the class adds no methods of its
 * own, so every conversion comes from the base.
 */
package com.telravia.mobile.data.room.converters.filters;

import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.model.task.TaskTerm;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TaskTermConverter extends AbstractConverter {

    public TaskTermConverter(Moshi moshi) {
        super(moshi, Reflection.getOrCreateKotlinClass(TaskTerm.class), 0);
        Intrinsics.checkNotNullParameter(moshi, "moshi");
    }
}
