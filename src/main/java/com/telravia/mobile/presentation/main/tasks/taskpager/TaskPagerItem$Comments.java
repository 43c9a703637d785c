/*
 * Describes the comments tab of the task pager. It carries the task args, a fixed comments title
 * resource and a tariff compatibility flag. equals, hashCode and toString cover all three fields
 * in data-class style, so two tabs with equal args and the same flag compare equal.
 */
package com.telravia.mobile.presentation.main.tasks.taskpager;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import com.telravia.mobile.R;
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM$Args;

import kotlin.jvm.internal.Intrinsics;

public final class TaskPagerItem$Comments extends TaskPagerItem {
    public final TaskVM$Args args;
    /**
     * Stored and compared in equals and hashCode, but not read anywhere else in this class.
     */
    public final boolean isTaskCommentsTariffCompatible;
    public final int title;

    public TaskPagerItem$Comments(TaskVM$Args args, boolean isTaskCommentsTariffCompatible) {
        super();
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
        // The title is the same for every instance, so in practice equality depends only on args
        // and the flag.
        this.title = R.string.comments;
        this.isTaskCommentsTariffCompatible = isTaskCommentsTariffCompatible;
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
        if (!(o instanceof TaskPagerItem$Comments)) {
            return false;
        }
        TaskPagerItem$Comments comments = (TaskPagerItem$Comments) o;
        if (!Intrinsics.areEqual(this.args, comments.args)) {
            return false;
        }
        if (this.title != comments.title) {
            return false;
        }
        return this.isTaskCommentsTariffCompatible == comments.isTaskCommentsTariffCompatible;
    }

    public final int hashCode() {
        // The outlined helper combines args hash times 31 with the title, and the flag then adds
        // Boolean.hashCode, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isTaskCommentsTariffCompatible) + _BOUNDARY$$ExternalSyntheticOutline0.m(this.title, this.args.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Comments(args=" + this.args + ", title=" + this.title + ", isTaskCommentsTariffCompatible=" + this.isTaskCommentsTariffCompatible + ')';
    }
}
