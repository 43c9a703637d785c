/*
 * Supplies the paged status history of one order to OrderStatusHistoryFragment. The order id comes
 * from saved state and is wrapped in an OrderHistoryFilter kept in a MutableStateFlow, which is
 * also exposed as currentFilter. loadListResults builds a Pager whose source asks the repository
 * for a page using the filter's current value, keeps only status-change items and pairs each with
 * the time gap to the entry before it. When the filter flow is resubmitted, the source posts
 * onClearList so the fragment empties its adapter before new pages arrive.
 */
package com.telravia.mobile.presentation.main.orders.detail.history.status

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.filter.OrderHistoryFilter
import com.telravia.mobile.model.order.history.OrderHistoryItemChangeStatus
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.presentation.main.orders.detail.history.OrderHistorySource

@HiltViewModel
class OrderStatusHistoryVM @Inject constructor(
    private val application: Application,
    savedState: SavedStateHandle,
    leuc: LogExceptionUseCase,
    private val orderRepository: OrderRepository
) : PagingListFragmentVM(leuc) {

    @Parcelize
    data class Args(
        val orderId: String
    ) : Parcelable

    /**
     * The !! throws a NullPointerException if no Args were stored under "args", so navigation to
     * this screen must supply them.
     */
    private val args = savedState.get<Args>("args")!!
    /**
     * Wrapped in Event so the fragment clears the list once per signal.
     */
    val onClearList = MutableLiveData<Event<Unit>>()


    private val innerFilter = MutableStateFlow(
        OrderHistoryFilter(
            args.orderId,
            true
        )
    )
    /**
     * The same flow instance is exposed, so the base and the paging source see one filter value.
     */
    override val currentFilter = innerFilter

    /** The status changes of the order as plain history items, for the lazy initializer's id 20. */
    fun createPagingSource() = OrderHistorySource(application, orderRepository, innerFilter.value)

    /**
     * Pages hold 10 items, and a null initial key makes the first load start without a cursor.
     */
    override suspend fun loadListResults(filter: Any?) =
        Pager(
            PagingConfig(10),
            initialKey = null,
            pagingSourceFactory = {
                MutableTransformablePagingSource(
                    loadPage = { pageCursor, pageSize ->
                        try {
                            // The filter is read at load time, so every page uses its latest
                            // value.
                            val orderHistory = orderRepository.orderHistory(
                                innerFilter.value,
                                pageCursor, pageSize
                            )

                            // A null node gives an empty page. Non-status items are dropped, but
                            // indices still come from the full list, so the neighbor used below
                            // may be any kind of history entry.
                            val transform = {
                                val orderHistoryItems = orderHistory.node
                                orderHistoryItems?.mapIndexedNotNull { index, item ->
                                    if (item is OrderHistoryItemChangeStatus) {
                                        // Time between this status change and the preceding history entry
                                        val prevItem = orderHistoryItems.getOrNull(index - 1)
                                        // Gap in seconds between the preceding entry and this one,
                                        // with the same current offset applied to both. Example:
                                        // preceding at 12:05:00, this at 12:00:00 gives 300 s, so
                                        // 5m. The first item of a page has no neighbor and gets
                                        // null.
                                        val duration =
                                            prevItem?.let { prevItem ->
                                                prevItem.createdAt.toEpochSecond(
                                                    OffsetDateTime.now().offset
                                                ) - item.createdAt
                                                    .toEpochSecond(
                                                        OffsetDateTime.now().offset
                                                    )
                                            }?.toDuration(DurationUnit.SECONDS)

                                        OrderStatusHistory(item, duration)
                                    } else
                                        null
                                } ?: emptyList()
                            }

                            // Cursors come from pageInfo; a null pageInfo gives null keys, which
                            // ends paging in both directions.
                            MutableTransformablePagingSource.PageLoad.Success(
                                data = transform.invoke(),
                                prevKey = orderHistory.pageInfo?.previousPageCursor(),
                                nextKey = orderHistory.pageInfo?.nextPageCursor()
                            )

                        } catch (e: Exception) {
                            // Any exception from the fetch or the transform becomes an Error page
                            // instead of escaping the loader.
                            MutableTransformablePagingSource.PageLoad.Error(e)
                        }

                    },
                    onResubmitFilter = { _, _ ->
                        onClearList.value = Event(Unit)
                    },
                    updatedFilterFlow = currentFilter,
                    previousKey = { it.previousPageCursor() },
                    nextKey = { it.nextPageCursor() }
                )
            }
        ).flow

}
