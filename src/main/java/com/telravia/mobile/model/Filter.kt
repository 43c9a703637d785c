package com.telravia.mobile.model

import android.os.Parcelable

/**
 * A filter of a list that can be saved as a template.
 */
interface Filter : Parcelable {

    /** True when any condition of the filter is set. */
    fun isFilterSet(): Boolean

    /** Removes every condition. */
    fun clearFilters()
}
