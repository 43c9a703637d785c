package com.telravia.mobile.data.webservice.paging.tags

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.tag.TagFilterInput
import com.telravia.mobile.data.webservice.graphql.query.tag.TagsQuery
import com.telravia.mobile.model.connection.PageInfo
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter

/**
 * The account's tags of [tagType] matching [filter], page by page forward; the key is the GraphQL
 * cursor of the previous page. A failure is shown as the page's error.
 */
class TagsPagingSource(
    private val appServiceProvider: AppServiceProvider,
    private val filter: TagFilter?,
    private val tagType: TagType,
) : PagingSource<String, Tag>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Tag> = try {
        val page = appServiceProvider.get().tags(
            TagsQuery(params.key, params.loadSize, TagFilterInput(filter, tagType))
        ).tags
        LoadResult.Page(
            page.node ?: emptyList(),
            prevKey = null,
            nextKey = page.pageInfo?.takeIf(PageInfo::hasNextPage)?.endCursor,
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<String, Tag>): String? = null

    interface Factory {
        fun create(filter: TagFilter?, tagType: TagType): TagsPagingSource
    }
}
