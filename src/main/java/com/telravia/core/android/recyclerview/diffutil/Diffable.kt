package com.telravia.core.android.recyclerview.diffutil

/**
 * A list item that tells the adapter's diffing itself whether another item is the same row
 * ([isSame]) and whether that row shows the same content ([isContentSame]).
 */
interface Diffable {
    fun isSame(other: Any): Boolean
    fun isContentSame(other: Any): Boolean
}
