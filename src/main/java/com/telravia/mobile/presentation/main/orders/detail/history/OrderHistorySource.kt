package com.telravia.mobile.presentation.main.orders.detail.history

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.mobile.model.order.history.OrderHistoryItem

/**
 * The history of the order [filter] names, paged by the CRM's cursor (the key is the cursor to
 * load after; null for the first page). A failed load becomes an error page.
 */
class OrderHistorySource(
    private val application: Application,
    private val orderRepository: OrderRepository,
    private val filter: OrderHistoryFilter,
) : PagingSource<String, OrderHistoryItem>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, OrderHistoryItem> = try {
        val page = orderRepository.orderHistoryItems(filter, params.key, params.loadSize)
        LoadResult.Page(
            data = page.node.orEmpty(),
            prevKey = page.pageInfo?.previousPageCursor(),
            nextKey = page.pageInfo?.nextPageCursor(),
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /** Cursors can't be rebuilt for a position, so a refresh starts from the first page. */
    override fun getRefreshKey(state: PagingState<String, OrderHistoryItem>): String? = null
}
