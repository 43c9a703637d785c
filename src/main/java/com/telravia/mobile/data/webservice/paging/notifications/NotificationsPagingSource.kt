/*
 * Sends filter, Paging's key and loadSize as one NotificationsQuery per load. The returned
 * connection is mapped onto a page that only grows forward.
 */
package com.telravia.mobile.data.webservice.paging.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.notification.NotificationsQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.notification.Notification
import com.telravia.mobile.model.notification.filter.NotificationsFilter

/** The CRM notifications that [filter] matches, page by page forward; the key is the previous page's cursor. */
class NotificationsPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val filter: NotificationsFilter,
) : PagingSource<String, Notification>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Notification> = try {
        // The first load passes a null cursor and gets the first page. Its loadSize is Paging's
        // initial load size, which can exceed later page sizes.
        val page = appServiceProvider.get()
            .notifications(NotificationsQuery(filter, params.key, params.loadSize)).notifications
        // nextKey is what nextPageCursor gives for pageInfo. When pageInfo is absent it is null,
        // which tells Paging there is nothing more to append.
        LoadResult.Page(
            page.node.orEmpty(),
            prevKey = null,
            nextKey = page.pageInfo?.nextPageCursor(),
        )
    } catch (e: Exception) {
        // Any failure, network or parsing alike, is logged before it becomes the page's error.
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * Null makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Notification>): String? = null
}
