package com.telravia.mobile.data.webservice.paging.customers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.data.webservice.graphql.query.customer.CustomerNotesQuery
import com.telravia.mobile.model.customer.note.CustomerNote

/**
 * The notes about the customer (or, with [isCustomerCorporate], the corporate customer) [customerId], page by page forward; the key is the GraphQL cursor of the previous page. A failure is
 * logged and shown as the page's error.
 */
class CustomerNotesPagingSource(
    val appServiceProvider: AppServiceProvider,
    val logExceptionUseCase: LogExceptionUseCase,
    val customerId: String,
    private val isCustomerCorporate: Boolean,
) : PagingSource<String, CustomerNote>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CustomerNote> = try {
        val page = appServiceProvider.get().customerNotes(CustomerNotesQuery(customerId, isCustomerCorporate, params.key, params.loadSize)).customerNotes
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
    override fun getRefreshKey(state: PagingState<String, CustomerNote>): String? = null

    interface Factory {
        fun create(customerId: String, isCustomerCorporate: Boolean): CustomerNotesPagingSource
    }
}
