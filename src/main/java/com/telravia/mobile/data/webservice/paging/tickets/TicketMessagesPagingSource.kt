/*
 * Reads the ticket id from filter on every load. Without an id it returns an empty final page and
 * makes no request. Otherwise it asks for the ticket's messages after Paging's cursor and maps the
 * connection to a page that only grows forward.
 */
package com.telravia.mobile.data.webservice.paging.tickets

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketMessagesQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.filter.MessageFilter
import com.telravia.mobile.model.ticket.Message

/**
 * A ticket's conversation, newest message first, page by page; the key is the GraphQL cursor of
 * the previous page. A filter without a ticket gives no messages.
 */
class TicketMessagesPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val filter: MessageFilter,
) : PagingSource<String, Message>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Message> = try {
        // Copied to a local so the value checked for null is the one sent in the query.
        val ticketId = filter.ticketId
        if (ticketId == null) {
            // Null keys on both sides make Paging treat the list as complete and ask for nothing
            // more.
            LoadResult.Page(emptyList(), prevKey = null, nextKey = null)
        } else {
            // The first load passes a null cursor; each later load passes the previous page's end
            // cursor.
            val page = appServiceProvider.get().ticketMessages(
                TicketMessagesQuery(ticketId, params.key, params.loadSize)
            ).ticketMessages
            // nextKey is the end cursor only while hasNextPage holds, so the last page ends
            // paging. A null node list gives an empty page.
            LoadResult.Page(
                page.node ?: emptyList(),
                prevKey = null,
                nextKey = page.pageInfo?.takeIf(PageInfo::hasNextPage)?.endCursor,
            )
        }
    } catch (e: Exception) {
        // Failures from the request branch are logged and returned as the page's error.
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * Null makes a refresh reload from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Message>): String? = null

    /**
     * Builds a new source per filter, since an invalidated PagingSource cannot be reused.
     */
    interface Factory {
        fun create(filter: MessageFilter): TicketMessagesPagingSource
    }
}
