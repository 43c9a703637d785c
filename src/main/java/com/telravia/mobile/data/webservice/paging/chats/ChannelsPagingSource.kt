/*
 * Fetches the whole channel list in one gateway call and hands it to Paging as a single page; any
 * failure is logged and becomes an error result.
 */
package com.telravia.mobile.data.webservice.paging.chats

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.graphql.query.mg.ChannelsQuery
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.mg.chat.channel.Channel

/** The account's chat channels; the gateway gives them all at once, so there is one page. */
class ChannelsPagingSource(
    private val mgServiceProvider: MGServiceProvider,
    private val logExceptionUseCase: LogExceptionUseCase,
) : PagingSource<String, Channel>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Channel> = try {
        val channels = mgServiceProvider.get().channels(ChannelsQuery()).channels
        // Null keys on both sides mean Paging never asks for another page; an empty list is still
        // a valid page.
        LoadResult.Page(channels, prevKey = null, nextKey = null)
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * A refresh loads again with a null key, which load does not use.
     */
    override fun getRefreshKey(state: PagingState<String, Channel>): String? = null

    /**
     * Gives each Pager a new source, since an invalidated PagingSource cannot be loaded again.
     */
    fun interface Factory {
        fun create(): ChannelsPagingSource
    }
}
