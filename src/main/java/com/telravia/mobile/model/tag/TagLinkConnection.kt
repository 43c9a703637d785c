package com.telravia.mobile.model.tag

import android.os.Parcelable
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The tags on an entity.
 */
@Parcelize
data class TagLinkConnection(
    @field:QueryTypes(
        QueryType(CustomerTagLink::class, "CustomerTagLink"),
        QueryType(CallTagLink::class, "CallTagLink"),
        QueryType(TaskTagLink::class, "TaskTagLink"),
    )
    val node: List<TagLink>?,
) : Queryable, Parcelable
