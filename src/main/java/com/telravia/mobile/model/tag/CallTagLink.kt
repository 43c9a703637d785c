package com.telravia.mobile.model.tag

import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.mobile.model.customer.tag.Tag
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A tag on a call; [createdByAi] marks a tag the call analysis set.
 */
@Parcelize
@GqlFragment(onType = "CallTagLink")
data class CallTagLink(
    override val attached: Boolean? = null,
    override val tag: Tag?,
    val callId: String?,
    val createdByAi: Boolean = false,
) : TagLink {

    @IgnoredOnParcel
    override val taggableId: String? get() = callId

    override fun areContentsTheSame(otherItem: TagLink) = this == otherItem
}
