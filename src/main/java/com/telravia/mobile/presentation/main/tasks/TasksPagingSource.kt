package com.telravia.mobile.presentation.main.tasks

import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.task.Task
import kotlin.coroutines.cancellation.CancellationException

/**
 * Task rows page by page forward (the key is the GraphQL cursor of the previous page). A
 * [searchText] searches the task texts within [filter] (or all tasks when there is none).
 */
class TasksPagingSource(
    private val taskRepository: TaskRepository,
    private val filter: TaskFilter?,
    private val searchText: String?,
) : MutableTransformablePagingSource<Task.Set2>() {

    override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<Task.Set2> = try {
        val requestFilter = if (searchText != null) (filter ?: TaskFilter()).copy(text = searchText) else filter
        val page = taskRepository.tasks(requestFilter, null, pageCursor, pageSize)
        PageLoad.Success(
            page.node.orEmpty().map { Task.Set2(it.id, it.text, it.datetime, it.complete, it.unionPerformer, it.actions) },
            prevKey = null,
            nextKey = page.pageInfo?.takeIf { it.hasNextPage }?.endCursor,
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PageLoad.Error(e)
    }
}
