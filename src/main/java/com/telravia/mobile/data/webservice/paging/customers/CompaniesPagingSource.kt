package com.telravia.mobile.data.webservice.paging.customers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.data.webservice.graphql.query.customer.CompaniesQuery
import com.telravia.mobile.model.company.Company
import com.telravia.mobile.model.filter.CompanyFilter

/**
 * The account's companies matching [filter], page by page forward; the key is the GraphQL cursor of the previous page. A failure is
 * logged and shown as the page's error.
 */
class CompaniesPagingSource(
    val appServiceProvider: AppServiceProvider,
    val logExceptionUseCase: LogExceptionUseCase,
    private val filter: CompanyFilter?,
) : PagingSource<String, Company>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Company> = try {
        val page = appServiceProvider.get().companies(CompaniesQuery(params.key, params.loadSize, filter)).companies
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
    override fun getRefreshKey(state: PagingState<String, Company>): String? = null

    interface Factory {
        fun create(filter: CompanyFilter?): CompaniesPagingSource
    }
}
