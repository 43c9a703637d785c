package com.telravia.mobile.presentation.main.extras.refactor.custom.delivery

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.order.delivery.DeliveryType
import kotlinx.coroutines.rx2.await

/**
 * The account's active delivery types for the delivery type picker opened with [args], as one
 * page: the CRM lists them whole.
 */
internal class DeliveryTypePagingSource(
    private val referenceRepository: ReferenceRepository,
    private val args: DeliveryTypePickerVM.Args,
) : PagingSource<String, DeliveryType.Set1>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DeliveryType.Set1> = try {
        LoadResult.Page(referenceRepository.deliveryTypes(ReferencesActiveFilter(true)).await(), prevKey = null, nextKey = null)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, DeliveryType.Set1>): String? = null
}
