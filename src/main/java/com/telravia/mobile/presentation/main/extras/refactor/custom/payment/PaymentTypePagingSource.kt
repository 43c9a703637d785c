/*
 * Asks the picker model's reference repository for the active payment types, suspends on the Rx
 * result, and returns them as one page with no keys on either side, so paging never asks for more.
 */
package com.telravia.mobile.presentation.main.extras.refactor.custom.payment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.model.filter.ReferencesActiveFilter
import com.telravia.mobile.model.order.payment.PaymentType
import kotlinx.coroutines.rx2.await

/**
 * The account's active payment types for [model]'s picker, as one page: the CRM lists them whole.
 */
class PaymentTypePagingSource(private val model: PaymentTypePickerVM) : PagingSource<String, PaymentType.Set1>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, PaymentType.Set1> = try {
        LoadResult.Page(model.referenceRepository.paymentTypes(ReferencesActiveFilter(true)).await(), prevKey = null, nextKey = null)
    } catch (e: Exception) {
        // Any failure becomes an error page the list can show and retry.
        LoadResult.Error(e)
    }

    /**
     * With no key, a refresh loads the whole list again.
     */
    override fun getRefreshKey(state: PagingState<String, PaymentType.Set1>): String? = null
}
