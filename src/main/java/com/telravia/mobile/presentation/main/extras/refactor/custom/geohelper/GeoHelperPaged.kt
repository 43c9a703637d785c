package com.telravia.mobile.presentation.main.extras.refactor.custom.geohelper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.repository.GeoHelperRepositoryImpl
import com.telravia.mobile.model.geohelper.GeoEntity
import com.telravia.mobile.model.geohelper.GeoHelperFilter

/**
 * The regions, cities or streets [filter] asks the CRM's geo helper for, page by page (pages are
 * numbered from 1); a page that says no more follow ends the list.
 */
class GeoHelperPaged(
    private val filter: GeoHelperFilter,
    private val geoHelperRepository: GeoHelperRepositoryImpl,
) : PagingSource<Int, GeoEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GeoEntity> = try {
        val page = params.key ?: 1
        val (entities, hasMore) = geoHelperRepository.geoEntities(filter, page, params.loadSize)
        LoadResult.Page(
            data = entities,
            prevKey = if (page > 1) page - 1 else null,
            nextKey = if (hasMore) page + 1 else null,
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, GeoEntity>): Int? = null
}
