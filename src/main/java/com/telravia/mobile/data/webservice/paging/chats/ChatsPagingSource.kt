/*
 * Converts filter into the gateway's ChatsFilterDto and fetches one page per load. Paging's key is
 * passed as the cursor and loadSize as the count.
 */
package com.telravia.mobile.data.webservice.paging.chats

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsFilterDto
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatsQuery
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.filter.ChatsFilter

/** The chats [filter] keeps, a page per gateway cursor. */
class ChatsPagingSource(
    private val mgServiceProvider: MGServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val filter: ChatsFilter,
) : PagingSource<String, Chat.Set1>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Chat.Set1> = try {
        // The first load has a null key and starts at the beginning; later loads pass the cursor
        // returned as nextKey.
        val chats = mgServiceProvider.get().chats(ChatsQuery(ChatsFilterDto(filter), params.key, params.loadSize)).chats
        val pageInfo = chats.pageInfo
        // The next key is the end cursor only while hasNextPage is true. For example, endCursor
        // "c2" with hasNextPage false gives null, and paging stops. A missing node list gives an
        // empty page.
        LoadResult.Page(
            chats.node.orEmpty(),
            prevKey = null,
            nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage },
        )
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * Refresh restarts at the first page rather than near the last item seen.
     */
    override fun getRefreshKey(state: PagingState<String, Chat.Set1>): String? = null
}
