package com.telravia.mobile.data.webservice.paging.tickets

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.connection.PageInfo

/**
 * Pages forward through a GraphQL connection that [loadPage] fetches by cursor (null for the first
 * page) and page size; a failure is logged and shown as the page's error.
 */
class ConnectionPagingSource<T : Any>(
    private val logExceptionUseCase: LogExceptionUseCase,
    private val loadPage: suspend (after: String?, first: Int) -> Connection<T>,
) : PagingSource<String, T>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, T> = try {
        val page = loadPage(params.key, params.loadSize)
        LoadResult.Page(
            page.node ?: emptyList(),
            prevKey = null,
            nextKey = page.pageInfo?.takeIf(PageInfo::hasNextPage)?.endCursor,
        )
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, T>): String? = null
}
