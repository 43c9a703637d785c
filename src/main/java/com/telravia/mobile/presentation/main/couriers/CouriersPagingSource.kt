/*
 * Loads couriers forward only, by cursor: the first page starts from a null key, and each later
 * key is the cursor the previous page returned.
 */
package com.telravia.mobile.presentation.main.couriers

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.toExtra

/** The account's active couriers whose name or phone holds [query], page by page, as picker rows. */
class CouriersPagingSource(
    private val referenceRepository: ReferenceRepository,
    private val query: String?,
) : PagingSource<String, Extra>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Extra> = try {
        // Passes the query, the cursor and the size that Paging asks for to the repository.
        val page = referenceRepository.couriers(query, params.key, params.loadSize)
        LoadResult.Page(
            data = page.node.orEmpty().map { it.toExtra() },
            prevKey = null,
            nextKey = page.pageInfo?.nextPageCursor(),
        )
    } catch (e: Exception) {
        // Any failure becomes an error state that the list can retry.
        LoadResult.Error(e)
    }

    /**
     * With no refresh key, an invalidated list reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Extra>): String? = null
}
