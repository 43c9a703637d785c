package com.telravia.mobile.presentation.main.filtertemplates

import com.telravia.core.android.paging.mutable.MutableTransformablePagingSource
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.model.filter.FilterTemplate
import com.telravia.mobile.model.filter.SavedFilterType

/**
 * The filter templates of the list [type], in their order, as one page (they are stored on the
 * device). Edits and deletions are applied to the loaded page through [mutate].
 */
internal class TemplatesPagingSource(
    private val filterRepository: FilterRepository,
    private val type: SavedFilterType,
) : MutableTransformablePagingSource<FilterTemplate>() {

    override suspend fun load(pageCursor: String?, pageSize: Int): PageLoad<FilterTemplate> =
        try {
            PageLoad.Success(filterRepository.getTemplates(type), prevKey = null, nextKey = null)
        } catch (e: Exception) {
            PageLoad.Error(e)
        }
}
