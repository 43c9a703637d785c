/*
 * Maps each TaskTerm ordinal to a fixed case number from 1 to 5, so a switch can branch on array
 * values instead of raw ordinals.
 */
package com.telravia.mobile.presentation.main.tasks.filter;

import com.telravia.mobile.model.task.TaskTerm;

public abstract class TaskTermKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TaskTerm.values().length];
        // Each NoSuchFieldError is swallowed, so a constant missing at runtime leaves its slot at
        // 0 instead of breaking class initialisation.
        try {
            mapping[TaskTerm.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskTerm.FUTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskTerm.CURRENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskTerm.FOLLOWING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaskTerm.PREVIOUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
