package com.telravia.mobile.model.task

import com.telravia.mobile.model.other.IAction

/**
 * Actions on a task the server may allow; UNKNOWN stands for any other.
 */
enum class TaskAction : IAction {
    TASK_EDIT,
    TASK_DELETE,
    UNKNOWN,
}
