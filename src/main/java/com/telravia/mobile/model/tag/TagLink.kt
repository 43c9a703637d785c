package com.telravia.mobile.model.tag

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customer.tag.Tag

/**
 * A tag on an entity (customer, task or call); [attached] marks a tag pinned to the entity's card.
 */
interface TagLink : Queryable, Parcelable {
    val attached: Boolean?
    val tag: Tag?
    val taggableId: String?

    /** True when [otherItem] shows the same as this link. */
    fun areContentsTheSame(otherItem: TagLink): Boolean
}
