package com.telravia.mobile.domain

import androidx.fragment.app.Fragment

/** Navigation into the tasks, for screens outside the task feature. */
interface ITasks {

    /** The screen of the task [taskId]; its result comes back under [requestKey]. */
    fun viewNewInstance(taskId: String, requestKey: String): Fragment

    /** The pager of the task [taskId]; its result comes back under [requestKey]. */
    fun taskPagerNewInstance(taskId: String, requestKey: String): Fragment

    /** The task list filtered to the customer [customerId]. */
    fun viewTasks(customerId: String?): Fragment

    /** Marks the task list screen. */
    interface TasksListFragment
}
