package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A connection as the order list reads it: its edges, each holding one node.
 */
@Parcelize
data class ConnectionDTO<T>(
    val edges: List<Edge<T>>?,
) : Queryable, Parcelable {

    @Parcelize
    data class Edge<T>(
        val node: @RawValue T?,
    ) : Queryable, Parcelable
}
