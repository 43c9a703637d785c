package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.filter.Constraint
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.orderby.TaskOrderBy
import com.telravia.mobile.model.task.Task

/** Tasks of the CRM. */
interface TaskRepository {
    suspend fun task(id: String): Task.Set1

    suspend fun tasks(filter: TaskFilter?, orderBy: TaskOrderBy?, after: String?, first: Int?): Connection<Task.Set1>

    /** Every task matching [constraint], all pages read. */
    suspend fun getListAllAsync(constraint: Constraint): List<Task.Set1>

    suspend fun defaultTask(): Task.Set1

    suspend fun createTask(task: Task.Set1): Task.Set1

    suspend fun editTask(task: Task.Set1, initial: Task.Set1): Task.Set1

    suspend fun openCloseTask(id: String, complete: Boolean): Task.Set1
}