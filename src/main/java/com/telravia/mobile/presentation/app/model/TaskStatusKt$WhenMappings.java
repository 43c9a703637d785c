/*
 * Table from TaskStatus ordinal to switch case number: COMPLETED 1, PERFORMING 2. Every other
 * status reads 0.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.filter.TaskStatus;

public abstract class TaskStatusKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[TaskStatus.values().length];
        // The caught NoSuchFieldError leaves a missing constant's slot at 0.
        try {
            iArr[TaskStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TaskStatus.PERFORMING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
