/*
 * Delegates each page to the communications repository with the search text, filter, cursor and
 * size. The connection it returns is mapped onto a forward-only Paging page.
 */
package com.telravia.mobile.data.webservice.paging.communications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.repository.CommunicationsRepositoryImpl
import com.telravia.mobile.model.filter.LetterTemplateFilter
import com.telravia.mobile.model.letter.LetterTemplate

/** The letter templates matching [searchKeys] and [filter], page by page by cursor. */
class LetterTemplatesPagingSource(
    private val communicationsRepository: CommunicationsRepositoryImpl,
    private val searchKeys: String?,
    private val filter: LetterTemplateFilter?,
) : PagingSource<String, LetterTemplate>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, LetterTemplate> = try {
        val connection = communicationsRepository.letterTemplates(searchKeys, filter, params.key, params.loadSize)
        // The repository may return no connection. Then the page is empty and, with no pageInfo,
        // nextKey is null, so paging ends.
        val pageInfo = connection?.pageInfo
        LoadResult.Page(
            connection?.node.orEmpty(),
            prevKey = null,
            nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage },
        )
    } catch (e: Exception) {
        // The exception is returned as the page's error without being logged here.
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, LetterTemplate>): String? = null

    /**
     * Callers create a new source for each search or filter, as an invalidated PagingSource cannot
     * be loaded again.
     */
    fun interface Factory {
        fun create(searchKeys: String?, filter: LetterTemplateFilter?): LetterTemplatesPagingSource
    }
}
