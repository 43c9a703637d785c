/*
 * Table from TasksGroup ordinal to switch case number: WITHOUT_TASKS 1, WITH_TASKS 2,
 * WITH_EXPIRED_TASKS 3, built once when the class initializes.
 */
package com.telravia.mobile.presentation.app.model;

import com.telravia.mobile.model.filter.TasksGroup;

public abstract class TasksGroupKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Constants not listed keep the default 0, which no listed case uses.
        int[] iArr = new int[TasksGroup.values().length];
        try {
            iArr[TasksGroup.WITHOUT_TASKS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TasksGroup.WITH_TASKS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TasksGroup.WITH_EXPIRED_TASKS.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
