/*
 * Fetches every chat user matching the source's filter in one request and returns them as a single
 * sorted page. Both keys are null, so Paging never asks for more.
 */
package com.telravia.mobile.data.webservice.paging.chats

import androidx.paging.PagingSource
import com.telravia.mobile.data.webservice.graphql.query.mg.UsersQuery
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.filter.ChatUserFilter

internal suspend fun ChatTagsPagingSource.loadChatUsers(params: PagingSource.LoadParams<String>): PagingSource.LoadResult<String, ChatUser> {
    return try {
        // The provider and filter are cast to concrete types; a mismatch throws
        // ClassCastException, which the catch below returns as Error.
        val data = (mgServiceProvider as MGServiceProvider)
            .get()
            .users(UsersQuery(filter as ChatUserFilter))
            .users
            ?.node
            ?.sortedWith(ChatUsersComparator) ?: emptyList()
        PagingSource.LoadResult.Page(data, prevKey = null, nextKey = null)
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        PagingSource.LoadResult.Error(e)
    }
}
