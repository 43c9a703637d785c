package com.telravia.mobile.presentation.main.previewfields

import com.telravia.mobile.presentation.main.pick.sorting.PresenterWSorting

/**
 * A list presenter that is sorted ([PresenterWSorting]) and shows the user's preview fields: its
 * query waits for the active preview fields before the sorting is checked.
 */
interface PresenterWSortingNPreviewFields : PresenterWSorting {

    /** The orderBy type of the list's query (e.g. CustomerOrderBy). */
    val orderByClass: Class<*>

    /** Keeps the preview fields (ListableField) the list's rows show. */
    fun setListOActivePreviewFields(list: List<*>?)
}
