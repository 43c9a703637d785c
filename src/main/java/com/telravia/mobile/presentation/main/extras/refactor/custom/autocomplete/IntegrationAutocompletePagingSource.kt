package com.telravia.mobile.presentation.main.extras.refactor.custom.autocomplete

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.data.ExtraDataValue
import com.telravia.mobile.model.filter.IntegrationDeliveryAutocompleteFilter

/**
 * The delivery service's suggestions for the autocomplete field [filter] names, page by page
 * (cursor keys); without a filter (the field's or the module's code unknown) there is nothing to
 * suggest.
 */
class IntegrationAutocompletePagingSource(
    private val orderRepository: OrderRepository,
    private val filter: IntegrationDeliveryAutocompleteFilter?,
) : PagingSource<String, ExtraDataValue.ExtraAutoCompleteValue>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ExtraDataValue.ExtraAutoCompleteValue> {
        val filter = filter ?: return LoadResult.Page(emptyList(), prevKey = null, nextKey = null)
        return try {
            val connection = orderRepository.integrationDeliveryAutocomplete(filter, params.key, params.loadSize)
            val pageInfo = connection.pageInfo
            LoadResult.Page(
                data = connection.node.orEmpty(),
                prevKey = null,
                nextKey = if (pageInfo?.hasNextPage == true) pageInfo.endCursor else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<String, ExtraDataValue.ExtraAutoCompleteValue>): String? = null
}
