package com.telravia.mobile.presentation.main.orders.detail.history.status

import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.PageLoad
import com.telravia.mobile.model.connection.PageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * A [MutableTransformablePagingSource] built from functions, for a list paged by cursor under a
 * filter held in [updatedFilterFlow].
 *
 * [loadPage] loads the page after a cursor. The source keeps the filter it was made with; when a
 * load finds [updatedFilterFlow] holding another one, [onResubmitFilter] gets the old and the new
 * filter (on the main thread, so it may clear what is shown) and the source is invalidated, so
 * the pager starts over with a source made for the new filter. [previousKey] and [nextKey] read
 * the cursors of the pages before and after one from its [PageInfo].
 */
fun <T : Any, F> MutableTransformablePagingSource(
    loadPage: suspend (pageCursor: String?, pageSize: Int) -> PageLoad<T>,
    onResubmitFilter: (previous: F, current: F) -> Unit,
    updatedFilterFlow: StateFlow<F>,
    previousKey: (PageInfo) -> String?,
    nextKey: (PageInfo) -> String?,
): MutableTransformablePagingSource<T> = FilteredPagingSource(loadPage, onResubmitFilter, updatedFilterFlow, previousKey, nextKey)

class FilteredPagingSource<T : Any, F>(
    private val loadPage: suspend (pageCursor: String?, pageSize: Int) -> PageLoad<T>,
    private val onResubmitFilter: (previous: F, current: F) -> Unit,
    private val updatedFilterFlow: StateFlow<F>,
    val previousKey: (PageInfo) -> String?,
    val nextKey: (PageInfo) -> String?,
) : MutableTransformablePagingSource<T>() {

    private val filter: F = updatedFilterFlow.value

    override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<T> {
        val current = updatedFilterFlow.value
        if (current != filter) {
            withContext(Dispatchers.Main.immediate) { onResubmitFilter(filter, current) }
            invalidate()
        }
        return loadPage(pageCursor, pageSize)
    }
}
