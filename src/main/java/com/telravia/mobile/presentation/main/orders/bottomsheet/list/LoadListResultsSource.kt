/*
 * Pages the orders a chat message can link to by cursor. Each load asks the view model's order
 * repository for one page after the given cursor, and a failure is logged through the view model
 * and returned as a paging error.
 */
package com.telravia.mobile.presentation.main.orders.bottomsheet.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.order.Order

/** The orders a chat message can be linked to, by [filter], a CRM page at a time. */
class LoadListResultsSource(
    private val viewModel: SelectOrderVM,
    private val filter: OrderFilter?,
) : PagingSource<String, Order.SetChatMessage>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Order.SetChatMessage> = try {
        val connection = viewModel.orderRepository.ordersSetChatMessage(filter, params.key, params.loadSize)
        // The key is the previous page's nextKey, null on the first load; an end cursor becomes
        // the next key only while hasNextPage holds.
        LoadResult.Page(
            data = connection.node.orEmpty(),
            prevKey = null,
            nextKey = connection.pageInfo?.takeIf { it.hasNextPage }?.endCursor,
        )
    } catch (e: Exception) {
        viewModel.logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * A null refresh key makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Order.SetChatMessage>): String? = null
}
