/*
 * Links a tag to a taggable item for the TaskTagLink GraphQL type, holding an attached flag, the
 * tag and the item id, all nullable.
 */
package com.telravia.mobile.model.tag

import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.mobile.model.customer.tag.Tag
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@GqlFragment(onType = "TaskTagLink")
@JsonClass(generateAdapter = true)
data class TaskTagLink(
    override val attached: Boolean?,
    override val tag: Tag?,
    override val taggableId: String?,
) : TagLink {
    /**
     * Uses data-class equality, which also compares class, so a CustomerTagLink with identical
     * values is not the same.
     */
    override fun areContentsTheSame(otherItem: TagLink) =
        this == otherItem
}
