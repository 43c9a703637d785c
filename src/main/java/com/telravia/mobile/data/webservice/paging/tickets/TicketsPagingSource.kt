/*
 * Feeds a Paging pager with tickets. Each load sends one tickets query carrying the page key as
 * cursor, the requested load size and the filter turned into query input, then returns that page's
 * nodes. Paging only moves forward, and any failure is logged and handed back as an error result.
 */
package com.telravia.mobile.data.webservice.paging.tickets

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketFilterInput
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketsQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.ticket.Ticket

/**
 * The account's support tickets matching [filter], page by page forward; the key is the GraphQL
 * cursor of the previous page.
 */
class TicketsPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val filter: TicketFilter?,
) : PagingSource<String, Ticket>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Ticket> = try {
        // On the first load the key is null, so the query goes out with no cursor.
        val page = appServiceProvider.get().tickets(
            TicketsQuery(params.key, params.loadSize, filter?.let(::TicketFilterInput))
        ).tickets
        // nextKey is null, which ends the list, when pageInfo is absent or reports no next page.
        LoadResult.Page(
            page.node ?: emptyList(),
            prevKey = null,
            nextKey = page.pageInfo?.takeIf(PageInfo::hasNextPage)?.endCursor,
        )
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, Ticket>): String? = null

    interface Factory {
        fun create(filter: TicketFilter?): TicketsPagingSource
    }
}
