package com.telravia.core.android.paging.mutable

/**
 * A list item that a [MutableTransformablePagingSource] mutation finds by its id.
 */
interface PaginationItem {
    val id: String
}
