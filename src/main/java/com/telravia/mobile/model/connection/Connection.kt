package com.telravia.mobile.model.connection

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One page (or the pages loaded so far) of a GraphQL connection.
 */
@Parcelize
open class Connection<T>(
    var node: @RawValue MutableList<T>? = null,
    var pageInfo: PageInfo? = null,
    var totalCount: Int? = null,
) : Queryable, Parcelable {

    /**
     * True when the nodes were loaded and there is at least one.
     */
    fun isBoundAndNotEmpty(): Boolean = !node.isNullOrEmpty()

    /** The nodes when there is at least one, else null. */
    val nodesIfNotEmpty: List<T>? get() = node?.takeIf { it.isNotEmpty() }

    /** Appends [item] to the nodes (starting the list when there is none yet) and counts it. */
    fun addItem(item: T) {
        (node ?: mutableListOf<T>().also { node = it }).add(item)
        totalCount = totalCount?.plus(1)
    }

    /**
     * Puts [item] in place of the node equal to it (by identity first, then by equality), so a
     * node edited in place is stored again; an item not in the list is left out.
     */
    fun update(item: T) {
        val nodes = node ?: return
        val index = nodes.indexOfFirst { it === item }.takeIf { it >= 0 } ?: nodes.indexOf(item)
        if (index >= 0) nodes[index] = item
    }

    /**
     * Appends the nodes of the next page [other] and takes over its paging state and total.
     */
    fun addDataAndCopyMeta(other: Connection<T>) {
        val nodes = node ?: mutableListOf<T>().also { node = it }
        other.node?.let { nodes.addAll(it) }
        pageInfo = other.pageInfo
        totalCount = other.totalCount
    }

    override fun equals(other: Any?): Boolean =
        other is Connection<*> && node == other.node && pageInfo == other.pageInfo &&
            totalCount == other.totalCount

    override fun hashCode(): Int = ((node?.hashCode() ?: 0) * 31 + (pageInfo?.hashCode() ?: 0)) * 31 +
        (totalCount ?: 0)
}
