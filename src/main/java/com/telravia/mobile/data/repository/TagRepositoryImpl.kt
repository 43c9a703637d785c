package com.telravia.mobile.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.tag.AddTagsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.tag.AttachTagMutation
import com.telravia.mobile.data.webservice.graphql.mutation.tag.DeleteTagMutation
import com.telravia.mobile.data.webservice.graphql.mutation.tag.DetachTagMutation
import com.telravia.mobile.data.webservice.graphql.query.tag.TagLinksQuery
import com.telravia.mobile.data.webservice.paging.tags.TagsPagingSource
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter
import com.telravia.mobile.model.tag.TagLink
import kotlinx.coroutines.flow.Flow

/** The account's tags and the tags linked to customers, calls and tasks, through the CRM. */
class TagRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val tagsPagingSourceFactory: TagsPagingSource.Factory,
) {

    /** The tags of [tagType] matching [filter], [limit] a page. */
    fun tagsPaged(filter: TagFilter?, limit: Int, tagType: TagType): Flow<PagingData<Tag>> =
        Pager(PagingConfig(pageSize = limit)) { tagsPagingSourceFactory.create(filter, tagType) }.flow

    /** The tags linked to [taggableId]. */
    suspend fun getTags(taggableId: String, type: TagType): List<TagLink> =
        appServiceProvider.get().tagLinks(TagLinksQuery(taggableId, type)).tagLinks.node.orEmpty()

    /** Links [tags] to [taggableId] (a tag without id, just named, is created by the CRM); answers every tag now linked to it. */
    suspend fun addTags(tags: List<Tag>, taggableId: String, type: TagType): List<TagLink> =
        appServiceProvider.get().addTags(AddTagsMutation(taggableId, type, tags.mapNotNull { it.id }, tags.filter { it.id == null }.mapNotNull { it.name }))
            .addTags.tagLinks.node.orEmpty()

    /** Links the one [tag] to [taggableId] (a tag without id by its name, created by the CRM); answers every tag now linked to it. */
    suspend fun attachTag(tag: Tag, taggableId: String, type: TagType): List<TagLink> =
        appServiceProvider.get().attachTag(AttachTagMutation(taggableId, type, tag.id, tag.name))
            .attachTag.tagLinks.node.orEmpty()

    /** Unpins [tag] from [taggableId] (it stays linked); answers every tag linked to it. */
    suspend fun detachTag(tag: Tag, taggableId: String, type: TagType): List<TagLink> =
        appServiceProvider.get().detachTag(DetachTagMutation(taggableId, type, requireNotNull(tag.id) { "The tag has no id" }))
            .detachTag.tagLinks.node.orEmpty()

    /** Unlinks [tag] from [taggableId]; answers every tag still linked to it. */
    suspend fun deleteTag(tag: Tag, taggableId: String, type: TagType): List<TagLink> =
        appServiceProvider.get().deleteTag(DeleteTagMutation(taggableId, type, requireNotNull(tag.id) { "The tag has no id" }))
            .deleteTag.tagLinks.node.orEmpty()
}
