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
) : Queryable, Parcelable
