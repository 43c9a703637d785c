package com.telravia.mobile.model.tag

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The tags on an entity.
 */
@Parcelize
data class TagLinkConnection(
    val node: List<TagLink>?,
) : Queryable, Parcelable
