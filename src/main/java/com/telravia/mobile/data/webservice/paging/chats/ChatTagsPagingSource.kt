/*
 * Chooses by the runtime type of filter. A ChatUserFilter goes to loadChatUsers. Anything else is
 * treated as an optional ChatTagsFilter whose name is sent with the tags query. Each result is one
 * page with no neighbouring keys.
 */
package com.telravia.mobile.data.webservice.paging.chats

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatTagsQuery
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.mg.filter.ChatTagsFilter
import com.telravia.mobile.model.mg.filter.ChatUserFilter

/**
 * The chat lists' pickers: tags for a [ChatTagsFilter] (or none), users for a [ChatUserFilter]
 * (see loadChatUsers). The gateway answers each in full, so there is one page.
 */
class ChatTagsPagingSource(
    val mgServiceProvider: Any,
    val filter: Any?,
    val logExceptionUseCase: LogExceptionUseCase,
) : PagingSource<String, Any>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        // This returns before the try, so failures of loadChatUsers are not caught by it. Its
        // result is cast unchecked to Any items.
        if (filter is ChatUserFilter) return loadChatUsers(params) as LoadResult<String, Any>
        return try {
            // Both casts run inside the try. A provider that is not an MGServiceProvider, or a
            // filter of another type, raises ClassCastException; it is logged and returned as the
            // page's error. A null filter sends a null name.
            val tags = (mgServiceProvider as MGServiceProvider).get()
                .tags(ChatTagsQuery((filter as ChatTagsFilter?)?.name)).tags
            LoadResult.Page(tags, prevKey = null, nextKey = null)
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, Any>): String? = null

    fun interface Factory {
        fun create(filter: Any?): ChatTagsPagingSource
    }
}
