package com.telravia.mobile.data.webservice.paging.customers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerSubscriptionsQuery
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription

/**
 * The subscription categories with the choice of the customer [customerId], page by page forward; the key is the GraphQL cursor of the previous page. A failure is
 * logged and shown as the page's error.
 */
class CustomerSubscriptionsPagingSource(
    val appServiceProvider: AppServiceProvider,
    val logExceptionUseCase: LogExceptionUseCase,
    private val customerId: String,
) : PagingSource<String, SubscridedSubscription>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SubscridedSubscription> = try {
        val page = appServiceProvider.get().customerSubscriptions(CustomerSubscriptionsQuery(customerId, params.key, params.loadSize)).customerSubscriptions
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
    override fun getRefreshKey(state: PagingState<String, SubscridedSubscription>): String? = null

    interface Factory {
        fun create(customerId: String): CustomerSubscriptionsPagingSource
    }
}
