/*
 * Maps each task repository method onto a GraphQL query or mutation. Each call fetches the service
 * from appServiceProvider, sends the request object and unwraps one field of the response. Most
 * single-task results are asserted non-null with !!, so a missing payload surfaces as a
 * NullPointerException. getListAllAsync turns a Constraint into a TaskFilter and calls tasks()
 * repeatedly, following cursors in pages of PAGE_SIZE.
 */
package com.telravia.mobile.repository

import com.telravia.mobile.presentation.app.utils.minus
import com.telravia.field_map.asFieldMetaMap
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.CreateTaskCommentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.CreateTaskMutation
import com.telravia.mobile.data.webservice.graphql.mutation.DeleteTaskCommentMutation
import com.telravia.mobile.data.webservice.graphql.mutation.EditTaskMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.CreateTaskInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.EditTaskInput
import com.telravia.mobile.data.webservice.graphql.query.DefaultTaskQuery
import com.telravia.mobile.data.webservice.graphql.query.TaskCommentsQuery
import com.telravia.mobile.data.webservice.graphql.query.TaskQuery
import com.telravia.mobile.data.webservice.graphql.query.TasksQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.TaskFilterDto
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.filter.Constraint
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.orderby.TaskOrderBy
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.task.Task
import com.telravia.mobile.model.task.TaskComment

class TaskRepositoryImpl(
    val appServiceProvider: AppServiceProvider
) : TaskRepository {

    /**
     * Completes or reopens a task through the edit mutation, sending only the id and the complete
     * flag, so no other field is part of the request.
     */
    override suspend fun openCloseTask(id: String, complete: Boolean): Task.Set1 {
        val mutation = EditTaskMutation(
            mapOf(
                "id" to id,
                "complete" to complete
            )
        )

        // Both editTask and its task are asserted, so a response lacking either throws
        // NullPointerException.
        return appServiceProvider.get().editTask(mutation).editTask!!.task!!
    }

    override suspend fun createTask(task: Task.Set1): Task.Set1 {
        val input = CreateTaskInput(task)
        val mutation = CreateTaskMutation(input)

        // Unwrapped like openCloseTask: a null createTask or task throws NullPointerException.
        return appServiceProvider.get().createTask(mutation).createTask!!.task!!
    }

    override suspend fun defaultTask(): Task.Set1 {
        val query = DefaultTaskQuery()
        return appServiceProvider.get().defaultTask(query).defaultTask!!
    }

    // Sends only the fields that differ from the initial task
    override suspend fun editTask(task: Task.Set1, initial: Task.Set1): Task.Set1 =
        appServiceProvider.get().editTask(
            EditTaskMutation(
                (EditTaskInput(task).asFieldMetaMap()).minus(
                    EditTaskInput(initial).asFieldMetaMap(),
                    true
                )
            )
        ).editTask!!.task!!

    override suspend fun task(id: String): Task.Set1 =
        appServiceProvider.get().task(TaskQuery(id)).task!!

    /**
     * A null filter or orderBy is passed as null. A single orderBy becomes a one-element list. The
     * connection is returned without a null check.
     */
    override suspend fun tasks(
        filter: TaskFilter?,
        orderBy: TaskOrderBy?,
        after: String?,
        first: Int?
    ) = appServiceProvider.get().tasksSuspending(
        TasksQuery(
            Task.Set1::class.java,
            after,
            filter?.run(::TaskFilterDto),
            first,
            orderBy?.let { listOf(it) }
        )
    ).tasks

    /**
     * Reads the pages of tasks matching [constraint] one after another until the last, every
     * condition of the constraint narrowing the filter.
     */
    override suspend fun getListAllAsync(constraint: Constraint): List<Task.Set1> {
        val filter = TaskFilter()
        // Only an And constraint fills the filter. Any other kind leaves it empty, so every task
        // is paged in. Within And, a later node of the same kind overwrites an earlier one:
        // OrderId "a" then OrderId "b" filters by "b".
        when (constraint) {
            is Constraint.And -> constraint.nodes.forEach { node ->
                when (node) {
                    is Constraint.Node.OrderId -> filter.orderId = node.orderId
                    is Constraint.Node.CustomerId -> filter.customerId = node.customerId
                }
            }
        }
        val tasks = mutableListOf<Task.Set1>()
        var after: String? = null
        do {
            // Pages are requested with no ordering, PAGE_SIZE at a time, starting from a null
            // cursor.
            val connection = tasks(filter, null, after, PAGE_SIZE)
            // A page with a null node list adds nothing, but paging still continues as pageInfo
            // dictates.
            connection.node?.let(tasks::addAll)
            val pageInfo = connection.pageInfo
            // Stopping also when endCursor is null prevents a loop that would re-request the first
            // page forever. For example, pages reporting hasNextPage true, true, false make three
            // requests of up to 100 tasks each.
            after = pageInfo?.endCursor
        } while (pageInfo?.hasNextPage == true && after != null)
        return tasks
    }

    /**
     * Unlike the single-task reads, the connection is not asserted non-null here.
     */
    override suspend fun taskComments(taskId: String, after: String?, first: Int?): Connection<TaskComment> =
        appServiceProvider.get().taskComments(TaskCommentsQuery(taskId, after, first)).taskComments

    /** Throws NullPointerException when the response holds no comment. */
    override suspend fun createTaskComment(taskId: String, text: String): TaskComment =
        appServiceProvider.get().createTaskComment(CreateTaskCommentMutation(taskId, text)).createTaskComment!!.comment!!

    /** Throws IllegalStateException when the CRM did not delete the comment. */
    override suspend fun deleteTaskComment(id: String) {
        val payload = appServiceProvider.get().deleteTaskComment(DeleteTaskCommentMutation(id)).deleteTaskComment
        // A null payload or a null success counts as a failure, just as false does.
        check(payload?.success == true) { "Task comment $id was not deleted" }
    }

    companion object {
        /**
         * Sent as `first` on every page request in getListAllAsync.
         */
        private const val PAGE_SIZE = 100
    }
}
