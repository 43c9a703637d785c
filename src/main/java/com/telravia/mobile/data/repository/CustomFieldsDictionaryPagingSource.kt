/*
 * Loads, in one request, the dictionary elements of the custom fields that filter matches and
 * hands them to Paging as a single page. A failure is logged and returned as LoadResult.Error, so
 * the pager shows an error state rather than throwing. Factory builds a new source for a filter,
 * as Paging needs a fresh source after each invalidation.
 */
package com.telravia.mobile.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.CustomDictionaryElementsQuery
import com.telravia.mobile.data.webservice.graphql.query.input.filter.CustomFieldListFilterDto
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.customfield.CustomDictionaryElement
import com.telravia.mobile.model.filter.CustomFieldListFilter

/**
 * The elements of the dictionary of the custom fields [filter] matches, in their order. The CRM
 * answers a field's dictionary whole, so there is one page.
 */
class CustomFieldsDictionaryPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val filter: CustomFieldListFilter,
    private val logExceptionUseCase: LogExceptionUseCase,
) : PagingSource<String, CustomDictionaryElement>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, CustomDictionaryElement> = try {
        // The elements of every matched field are joined and sorted stably by ordering, with
        // unordered ones last (Int.MAX_VALUE): orderings 2, null, 1 come out as 1, 2, null.
        val elements = appServiceProvider.get()
            .customDictionaryElements(CustomDictionaryElementsQuery(CustomFieldListFilterDto(filter)))
            .customFields.orEmpty()
            .flatMap { it.dictionaryElements.orEmpty() }
            .sortedBy { it.ordering ?: Int.MAX_VALUE }
        // Null keys on both sides tell Paging there is nothing to load before or after, so this
        // page holds the whole dictionary whatever the page size.
        LoadResult.Page(elements, prevKey = null, nextKey = null)
    } catch (e: Exception) {
        logExceptionUseCase.log(e)
        LoadResult.Error(e)
    }

    /**
     * With no key, a refresh loads from the start, which is the whole list anyway.
     */
    override fun getRefreshKey(state: PagingState<String, CustomDictionaryElement>): String? = null

    fun interface Factory {
        fun create(filter: CustomFieldListFilter): CustomFieldsDictionaryPagingSource
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
