package com.telravia.mobile.data.webservice.paging.customers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.data.webservice.graphql.query.customer.UsersQuery
import com.telravia.mobile.model.filter.UserFilter
import com.telravia.mobile.model.user.User

/**
 * The account's users matching [filter], page by page forward; the key is the GraphQL cursor of the previous page. A failure is
 * logged and shown as the page's error.
 */
class UsersPagingSource(
    val appServiceProvider: AppServiceProvider,
    val logExceptionUseCase: LogExceptionUseCase,
    private val filter: UserFilter?,
) : PagingSource<String, User>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, User> = try {
        val page = appServiceProvider.get().users(UsersQuery(params.key, params.loadSize, filter)).users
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
    override fun getRefreshKey(state: PagingState<String, User>): String? = null

    interface Factory {
        fun create(filter: UserFilter?): UsersPagingSource
    }
}
