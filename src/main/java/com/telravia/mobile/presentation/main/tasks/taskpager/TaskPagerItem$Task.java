/*
 * Describes the main task tab of the task pager. It holds the task args and a fixed main-tab title
 * resource, and it uses data-class style equals, hashCode and toString over those two fields.
 */
package com.telravia.mobile.presentation.main.tasks.taskpager;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM$Args;

import kotlin.jvm.internal.Intrinsics;

public final class TaskPagerItem$Task extends TaskPagerItem {
    public final TaskVM$Args args;
    public final int title;

    public TaskPagerItem$Task(TaskVM$Args args) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
        // The title is constant, so two Task items are equal exactly when their args are equal.
        this.title = R.string.order_tab_main;
    }

    @Override // com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerItem
    public final TaskVM$Args getArgs() {
        return this.args;
    }

    @Override // com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerItem
    public final int getTitle() {
        return this.title;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskPagerItem$Task)) {
            return false;
        }
        TaskPagerItem$Task task = (TaskPagerItem$Task) o;
        if (!Intrinsics.areEqual(this.args, task.args)) {
            return false;
        }
        return this.title == task.title;
    }

    public final int hashCode() {
        // For example, an args hash of 2 and a title of 10 give 2 * 31 + 10 = 72, because
        // Integer.hashCode returns the int itself.
        return Integer.hashCode(this.title) + (this.args.hashCode() * 31);
    }

    public final String toString() {
        return "Task(args=" + this.args + ", title=" + this.title + ')';
    }
}
