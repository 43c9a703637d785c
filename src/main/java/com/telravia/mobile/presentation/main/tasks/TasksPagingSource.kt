package com.telravia.mobile.presentation.main.tasks

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.presentation.main.chats.items.DateItem
import com.telravia.mobile.presentation.main.chats.items.ListItem
import com.telravia.mobile.presentation.main.chats.items.TaskItem
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.task.Task
import java.time.LocalDate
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

/**
 * The rows the task lists show: each task, under a header for each day the tasks are due on (the
 * tasks without a deadline under the timeless tasks' header, LocalDate.MAX).
 */
fun PagingData<Task.Set2>.asTaskListItems(): PagingData<ListItem> =
    map<Task.Set2, ListItem> { TaskItem(it) }.insertSeparators { before, after ->
        val day = (after as? TaskItem ?: return@insertSeparators null).day()
        if ((before as? TaskItem)?.day() == day) null else DateItem(day)
    }

private fun TaskItem.day(): LocalDate = content.datetime?.toLocalDate() ?: LocalDate.MAX
