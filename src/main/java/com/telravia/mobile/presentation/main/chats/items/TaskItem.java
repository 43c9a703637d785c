package com.telravia.mobile.presentation.main.chats.items;

import com.telravia.mobile.model.task.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * A task row of the task list, under its DateItem header.
 */
public final class TaskItem implements ListItem {

    public final Task.Set2 content;

    public TaskItem(Task.Set2 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.content = task;
    }

    @Override
    public Task.Set2 getContent() {
        return this.content;
    }
}
