/*
 * Takes no filter. Each load asks for the groups after Paging's cursor, sized by loadSize, and
 * returns them as a page that only grows forward.
 */
package com.telravia.mobile.data.webservice.paging.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.notification.UserGroupsQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.user.Group

/** The account's user groups, page by page forward; the key is the previous page's cursor. */
class UserGroupsPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
) : PagingSource<String, Group>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Group> = try {
        // A null key on the first load fetches from the start.
        val page = appServiceProvider.get().userGroups(UserGroupsQuery(params.key, params.loadSize)).userGroups
        // takeIf keeps pageInfo only while hasNextPage is true, so an end cursor on the last page
        // is dropped and paging stops. A missing node list becomes an empty page.
        LoadResult.Page(
            page.node ?: emptyList(),
            prevKey = null,
            nextKey = page.pageInfo?.takeIf(PageInfo::hasNextPage)?.endCursor,
        )
    } catch (e: Exception) {
        // Failures are logged, then returned as the page's error, which Paging reports as an error
        // load state.
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, Group>): String? = null

    /**
     * Gives each Pager a new source after invalidation.
     */
    interface Factory {
        fun create(): UserGroupsPagingSource
    }
}
