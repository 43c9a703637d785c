/*
 * Builds task screens as fragments with their arguments already set. Two factories create the
 * pager that opens a single task, and a third creates the task list filtered by customer. Each
 * factory puts its argument object in a Bundle under the key "args" and sets it on a new fragment.
 */
package com.telravia.mobile.presentation.main.impl;

import androidx.core.os.BundleKt;

import androidx.fragment.app.Fragment;

import com.telravia.mobile.domain.ITasks;
import com.telravia.mobile.model.filter.TaskFilter;
import com.telravia.mobile.presentation.main.tasks.TasksListVM;
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM;
import com.telravia.mobile.presentation.main.tasks.taskpager.TaskPagerFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ITasksImpl implements ITasks {

    /**
     * Unlike viewNewInstance, this accepts a null requestKey and passes it on into TaskVM.Args.
     * Apart from that, the fragment it returns is the same.
     */
    public final TaskPagerFragment taskPagerNewInstance(String taskId, String requestKey) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // Only the task id and the request key are set, and the three middle fields of Args stay
        // null.
        TaskVM.Args taskVM$Args = new TaskVM.Args(taskId, null, null, null, requestKey);
        TaskPagerFragment taskPagerFragment = new TaskPagerFragment();
        taskPagerFragment.setArguments(BundleKt.bundleOf(new Pair("args", taskVM$Args)));
        return taskPagerFragment;
    }

    public final TaskPagerFragment viewNewInstance(String taskId, String requestKey) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        // Built the same way as in taskPagerNewInstance, but after both ids have passed the
        // non-null check.
        TaskVM.Args taskVM$Args = new TaskVM.Args(taskId, null, null, null, requestKey);
        TaskPagerFragment taskPagerFragment = new TaskPagerFragment();
        taskPagerFragment.setArguments(BundleKt.bundleOf(new Pair("args", taskVM$Args)));
        return taskPagerFragment;
    }

    /**
     * The task list (not the Tasks section) of the customer with the id [customerId]; a null id
     * lists every task.
     */
    public final Fragment viewTasks(String customerId) {
        TaskFilter filter = new TaskFilter();
        filter.setCustomerId(customerId);
        // Named in full: inside this class TasksListFragment is the marker interface ITasks declares.
        com.telravia.mobile.presentation.main.tasks.TasksListFragment tasksListFragment =
                new com.telravia.mobile.presentation.main.tasks.TasksListFragment();
        // Apart from the filter, the arguments are fixed: false first, an empty string, four nulls
        // and true last. So every list built here differs only in its customer id.
        tasksListFragment.setArguments(BundleKt.bundleOf(new Pair("args",
                new TasksListVM.Args(false, "", null, null, null, null, filter, true))));
        return tasksListFragment;
    }
}
