/*
 * Declares the suspend calls on CRM tasks and their comments: reading one task or a cursor page of
 * them, creating, editing, opening or closing, and adding or deleting comments. Each write other
 * than deleteTaskComment returns the resulting task or comment.
 */
package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.Constraint
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.orderby.TaskOrderBy
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.task.TaskComment

/** Tasks of the CRM. */
interface TaskRepository {
    suspend fun task(id: String): Task.Set1

    /**
     * Paged by an after cursor; filter, orderBy, after and first may all be null.
     */
    suspend fun tasks(filter: TaskFilter?, orderBy: TaskOrderBy?, after: String?, first: Int?): Connection<Task.Set1>

    /** Every task matching [constraint], all pages read. */
    suspend fun getListAllAsync(constraint: Constraint): List<Task.Set1>

    suspend fun defaultTask(): Task.Set1

    suspend fun createTask(task: Task.Set1): Task.Set1

    /**
     * Callers must keep the task as it was loaded before editing and pass it as initial, next to
     * the edited copy.
     */
    suspend fun editTask(task: Task.Set1, initial: Task.Set1): Task.Set1

    suspend fun openCloseTask(id: String, complete: Boolean): Task.Set1

    /** One page of the comments of the task [taskId], newest first. */
    suspend fun taskComments(taskId: String, after: String?, first: Int?): Connection<TaskComment>

    suspend fun createTaskComment(taskId: String, text: String): TaskComment

    suspend fun deleteTaskComment(id: String)
}
