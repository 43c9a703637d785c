package com.telravia.mobile.presentation.main.communications.edit.waba.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.domain.repository.CommunicationsRepository
import com.telravia.mobile.model.filter.MgMessageTemplateFilter
import com.telravia.mobile.presentation.main.extras.refactor.Extra

/**
 * The chat message templates [filter] keeps, page by page by cursor, as picker choices: each shown
 * by its name, the template itself as the payload (the form SendTemplateVM marks as picked).
 */
class MessageTemplatePagingSource(
    private val communicationsRepository: CommunicationsRepository,
    private val filter: MgMessageTemplateFilter?,
) : PagingSource<String, Extra>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Extra> = try {
        val connection = communicationsRepository.mgMessageTemplates(filter, params.key, params.loadSize)
        val pageInfo = connection?.pageInfo
        LoadResult.Page(
            connection?.node.orEmpty().map { Extra(id = it.id, title = it.name, payload = it) },
            prevKey = null,
            nextKey = pageInfo?.endCursor?.takeIf { pageInfo.hasNextPage },
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<String, Extra>): String? = null
}
