package com.telravia.mobile.presentation.main.chats.links

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderFilter

/**
 * The payment links of the orders [orderFilter] matches (a chat customer's orders): one row per
 * invoice that has a link, newest order first as the CRM lists them, a page per orders cursor.
 */
class PaymentLinksPagingSource(
    private val orderRepository: OrderRepository,
    private val orderFilter: OrderFilter,
) : PagingSource<String, PaymentLinkAdapterModel>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PaymentLinkAdapterModel> = try {
        val connection = orderRepository.ordersSet5(orderFilter, params.key, params.loadSize)
        val rows = connection.node.orEmpty().flatMap { order ->
            order.payments.orEmpty().flatMap { payment ->
                payment.invoices.orEmpty()
                    .filter { !it.link.isNullOrBlank() }
                    .map { invoice -> PaymentLinkAdapterModel(order, payment, invoice) }
            }
        }
        val pageInfo = connection.pageInfo
        LoadResult.Page(rows, prevKey = null, nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage })
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, PaymentLinkAdapterModel>): String? = null
}
