package com.telravia.mobile.presentation.main.tasks.taskpager

import com.telravia.mobile.R
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM

/**
 * A tab of the task pager: the task itself or its comments, both opened with the task's args.
 */
sealed class TaskPagerItem {
    abstract val args: TaskVM.Args

    /** The tab title's string resource. */
    abstract val title: Int

    /** The main tab of a task pager. Its title is always R.string.order_tab_main. */
    data class Task(override val args: TaskVM.Args) : TaskPagerItem() {
        override val title: Int = R.string.order_tab_main
    }

    /**
     * The comments tab of a task pager. Its title is always R.string.comments. Without the tariff
     * [isTaskCommentsTariffCompatible] the tab is locked.
     */
    data class Comments(
        override val args: TaskVM.Args,
        val isTaskCommentsTariffCompatible: Boolean,
    ) : TaskPagerItem() {
        override val title: Int = R.string.comments
    }
}
