/*
 * Loads the CRM's offers one numbered page per call, sending the filter as its query DTO along
 * with the page number. A next key is offered only while the CRM reports another page, so Paging
 * stops at the first page that says otherwise. Failures are logged and then returned as error
 * results instead of being thrown.
 */
package com.telravia.mobile.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.OffersQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.OfferFilterDto
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.filter.OfferFilter
import com.telravia.mobile.model.offer.Offer

/** The offers [filter] keeps, page by page; the key is the page number, from 1. */
class OffersPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val filter: OfferFilter?,
    private val logExceptionUseCase: LogExceptionUseCase,
) : PagingSource<Int, Offer.Set1>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Offer.Set1> = try {
        // The initial load has no key, so it starts at page 1. For example, if page 3 answers
        // hasNextPage true, the next load gets key 4.
        val page = params.key ?: 1
        val connection = appServiceProvider.get().offersPage(OffersQuery(filter?.let(::OfferFilterDto), page)).offers
        LoadResult.Page(
            connection?.node.orEmpty(),
            prevKey = null,
            nextKey = (page + 1).takeIf { connection?.pageInfo?.hasNextPage == true },
        )
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * With no refresh key, a refresh reloads the list from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Offer.Set1>): Int? = null

    fun interface Factory {
        fun create(filter: OfferFilter?): OffersPagingSource
    }
}
