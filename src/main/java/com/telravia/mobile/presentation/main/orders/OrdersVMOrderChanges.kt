/*
 * Keeps the paged order list in step with order changes published by the repository. Each event is
 * handled inside collectLatest, which cancels a still-running handler when the next event arrives.
 * Creation invalidates the whole paging source, deletion removes the item in place, and an update
 * reloads only an order already shown in a loaded page.
 */
package com.telravia.mobile.presentation.main.orders

import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource.Mutation.DeleteItem
import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.mobile.data.repository.OrderRepositoryImpl
import com.telravia.mobile.model.order.OrderChanged
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OrdersVM.observeOrderChanges() {
    (orderRepository as OrderRepositoryImpl)
        .orderChangedFlow
        .collectLatest {
            val orderId = it.orderId
            when (it) {
                is OrderChanged.OrderCreated -> currentPagingSource?.invalidate()
                is OrderChanged.OrderDeleted -> currentPagingSource?.mutate(DeleteItem(orderId))
                is OrderChanged.OrderUpdated -> {
                    // With no active paging source the update is skipped; the return leaves only
                    // this event's block.
                    val currentPagingSource = currentPagingSource ?: return@collectLatest
                    // Only orders that are already present in a successfully loaded page get reloaded
                    val isOrderInPage = MutableTransformablePagingSource.pages[currentPagingSource.pagingSourceUniqueId]
                        ?.any { page ->
                            page is MutableTransformablePagingSource.PageLoad.Success<*> &&
                                (page.data as Iterable<*>).any { item -> (item as PaginationItem).id == orderId }
                        } == true

                    if (isOrderInPage) reloadOrder(orderId)
                }
            }
        }
}
