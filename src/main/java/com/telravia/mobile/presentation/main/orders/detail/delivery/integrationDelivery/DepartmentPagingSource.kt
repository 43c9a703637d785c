package com.telravia.mobile.presentation.main.orders.detail.delivery.integrationDelivery

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * The pick-up points of the delivery service [integrationModuleCode] for the store [storeId]
 * whose name or address holds [search], as picker rows (name, address; the point as the row's
 * payload). The CRM lists them whole, so there is one page.
 */
class DepartmentPagingSource(
    private val orderRepository: OrderRepository,
    private val integrationModuleCode: String,
    private val storeId: String?,
    private val search: String?,
) : PagingSource<String, Extra>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Extra> = try {
        val departments = orderRepository.integrationDeliveryDepartments(integrationModuleCode, storeId, search)
        LoadResult.Page(
            data = departments.map { Extra(id = it.code, value = it.name, description = it.address, source = it) },
            prevKey = null,
            nextKey = null,
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, Extra>): String? = null
}
