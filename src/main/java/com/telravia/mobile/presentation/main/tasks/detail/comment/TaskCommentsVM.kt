/*
 * Backs the comments tab of a task. loadListResults builds a pager for the task id held in
 * currentFilter and remembers the newest CommentsPagingSource, so that sendComment and
 * deleteTaskComment can invalidate it after a change and the list reloads. Each first-page load
 * posts the comment total to onDialogCountChangedEvent. Sending moves onSendMessageState to
 * LOADING, then to SUCCESS or FAILED.
 */
package com.telravia.mobile.presentation.main.tasks.detail.comment

import com.telravia.mobile.presentation.app.view.commentinput.CommentInputLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.PageLoad
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TaskRepository
import com.telravia.mobile.model.task.TaskComment
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import com.telravia.mobile.presentation.main.tasks.detail.TaskVM
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The comments tab of a task: the task's comments page by page, newest first, sending a new one and
 * deleting one. Each change reloads the list, and the number of comments loaded is reported to the
 * task pager for its tab title.
 */
class TaskCommentsVM(
    private val taskRepository: TaskRepository,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : PagingListFragmentVM(logExceptionUseCase), CommentInputLayout.Listener {

    val args: TaskVM.Args = handle.getOrThrow("args")

    private val sendMessageState = MutableLiveData<SendMessageState>()
    val onSendMessageState: LiveData<SendMessageState> = sendMessageState

    private val dialogCountChangedEvent = MutableLiveData<Int>()
    val onDialogCountChangedEvent: LiveData<Int> = dialogCountChangedEvent

    /**
     * Replaced by each new source the pager creates, so invalidate reaches the latest source; it
     * stays null until the list first loads.
     */
    private var pagingSource: CommentsPagingSource? = null

    /** The task whose comments are listed; a task not yet created has none. */
    private val _currentFilter = MutableStateFlow<Any?>(args.taskId)
    override val currentFilter: StateFlow<Any?> = _currentFilter

    override suspend fun loadListResults(filter: Any?): Flow<PagingData<*>>? {
        // A filter that is not a String, such as the null id of a task not yet created, yields no
        // pager.
        val taskId = filter as? String ?: return null
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
            CommentsPagingSource(taskId).also { pagingSource = it }
        }.flow.cachedIn(viewModelScope)
    }

    /** Sends [text] as a new comment; blank text is not sent. */
    override fun sendComment(text: String) {
        // Without a task id nothing is sent and the send state is left as it was.
        val taskId = args.taskId ?: return
        if (text.isBlank()) return
        sendMessageState.value = SendMessageState.LOADING
        viewModelScope.launch {
            try {
                // The text goes out trimmed: for example, "  ok " is sent as "ok".
                taskRepository.createTaskComment(taskId, text.trim())
                sendMessageState.value = SendMessageState.SUCCESS
                // The list is refreshed only after SUCCESS; if no source has loaded yet, there is
                // nothing to invalidate.
                pagingSource?.invalidate()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops; any other failure is logged and
                // reported as FAILED.
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                sendMessageState.value = SendMessageState.FAILED
            }
        }
    }

    fun deleteTaskComment(comment: TaskComment) {
        viewModelScope.launch {
            try {
                taskRepository.deleteTaskComment(comment.id)
                // Only a successful delete reloads the list; a failure is logged and the list
                // stays as it is.
                pagingSource?.invalidate()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    /**
     * Inner, so that each load can post the total to the view model's count event.
     */
    inner class CommentsPagingSource(private val taskId: String) : MutableTransformablePagingSource<TaskComment>() {

        override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<TaskComment> = try {
            val connection = taskRepository.taskComments(taskId, pageCursor, pageSize)
            val comments = connection.node.orEmpty()
            // Only the first page reports the count: the server's total when it gives one,
            // otherwise that page's size. For example, a first page of 20 with no total reports
            // 20. postValue is used because the load may run off the main thread.
            if (pageCursor == null) dialogCountChangedEvent.postValue(connection.totalCount ?: comments.size)
            val pageInfo = connection.pageInfo
            // There is no previous key; the next cursor is passed on only while the server says
            // another page follows, so the last page ends the paging.
            PageLoad.Success(comments, null, pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PageLoad.Error(e)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
