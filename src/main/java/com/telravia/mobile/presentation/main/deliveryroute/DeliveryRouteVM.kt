package com.telravia.mobile.presentation.main.deliveryroute

import android.app.Application
import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.DeliveryRouteRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.domain.repository.SecretsRepository
import com.telravia.mobile.model.filter.OrderFilter
import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.courier.Courier
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.fcm.helpers.simple.SimpleNotificationsHelper
import com.telravia.mobile.presentation.main.base.PagingListFragmentVM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

/**
 * The delivery route: the orders to deliver on a day, for the chosen couriers or
 * managers and time window ([currentFilter]; today's deliveries at the start), and the route
 * through their delivery addresses for Yandex Maps or Yandex Navigator.
 */
class DeliveryRouteVM(
    private val application: Application,
    private val secretsRepository: SecretsRepository,
    private val orderRepository: OrderRepository,
    private val referenceRepository: ReferenceRepository,
    private val filterRepository: FilterRepository,
    getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val deliveryRouteRepository: DeliveryRouteRepository,
    private val simpleNotificationsHelper: SimpleNotificationsHelper,
    logger: LogExceptionUseCase,
) : PagingListFragmentVM(logger) {

    val defaultCurrencyCode: String = getBaseCurrencyCodeUseCase.execute()

    private val _currentFilter = MutableStateFlow<OrderFilter?>(
        OrderFilter(deliveryDate = LocalDate.now().let { RelativeDateRange(it, it) }),
    )

    /** The route's orders: delivery date, couriers or managers, delivery time window. */
    override val currentFilter: StateFlow<OrderFilter?> = _currentFilter

    override suspend fun loadListResults(filter: Any?): Flow<PagingData<Order.Set6>> =
        Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { RouteOrdersPagingSource(filter as OrderFilter?) },
        ).flow

    /** The route covers deliveries of [date] (no date: of any day). */
    fun onDeliveryDatePicked(date: LocalDate?) = changeFilter {
        it.deliveryDate = date?.let { day -> RelativeDateRange(day, day) }
    }

    /** The route covers the orders of [couriers]; the managers' choice is dropped (one or the other). */
    fun onCouriersPicked(couriers: List<Courier>?) = changeFilter {
        it.deliveryCouriers = couriers?.takeIf(List<*>::isNotEmpty)
        if (it.deliveryCouriers != null) it.user = null
    }

    /** The route covers the orders of the managers [managers]; the couriers' choice is dropped. */
    fun onManagersPicked(managers: List<User.Set1>?) = changeFilter {
        it.user = managers?.takeIf(List<*>::isNotEmpty)
        if (it.user != null) it.deliveryCouriers = null
    }

    /** The route covers deliveries between [from] and [to] (times as the filter writes them). */
    fun onDeliveryTimePicked(from: String?, to: String?) = changeFilter {
        it.deliveryTimeFrom = from
        it.deliveryTimeTo = to
    }

    private fun changeFilter(change: (OrderFilter) -> Unit) {
        _currentFilter.value = (_currentFilter.value?.copy() ?: OrderFilter()).also(change)
    }

    /**
     * The route through the delivery addresses of [orders], in list order, for Yandex Maps; null
     * when no order has an address.
     */
    fun buildMapsRouteUri(orders: List<Order.Set6>): Uri? {
        val points = orders.mapNotNull { it.deliveryAddress?.text?.takeIf(String::isNotBlank) }
        if (points.isEmpty()) return null
        return Uri.parse("https://yandex.ru/maps/").buildUpon()
            .appendQueryParameter("rtext", points.joinToString("~", prefix = "~"))
            .appendQueryParameter("rtt", "auto")
            .build()
    }

    /** Yandex Navigator's search for the delivery address of the first order that has one; null when none has. */
    fun buildNavigatorUri(orders: List<Order.Set6>): Uri? {
        val address = orders.firstNotNullOfOrNull { it.deliveryAddress?.text?.takeIf(String::isNotBlank) } ?: return null
        return Uri.parse("yandexnavi://map_search").buildUpon().appendQueryParameter("text", address).build()
    }

    /** The route's orders page by page, as the CRM lists the orders the filter matches. */
    private inner class RouteOrdersPagingSource(private val filter: OrderFilter?) : PagingSource<String, Order.Set6>() {

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Order.Set6> = try {
            val connection = orderRepository.ordersSet6(filter, params.key, params.loadSize)
            LoadResult.Page(
                data = connection.node.orEmpty(),
                prevKey = null,
                nextKey = connection.pageInfo?.nextPageCursor(),
            )
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<String, Order.Set6>): String? = null
    }
}
