package com.telravia.mobile.model.connection

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * Cursor paging state of a connection: the cursor after the last loaded node and whether the
 * server holds more.
 */
@Parcelize
data class PageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean,
) : Queryable, Parcelable {

    /** The cursor of the page before this one: connections are paged forward only, so none. */
    fun previousPageCursor(): String? = null

    /** The cursor of the next page; null when the server holds no more. */
    fun nextPageCursor(): String? = endCursor?.takeIf { hasNextPage }
}
