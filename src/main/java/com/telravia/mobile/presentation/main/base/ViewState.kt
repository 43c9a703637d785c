package com.telravia.mobile.presentation.main.base

import android.os.Parcelable

/**
 * State of a list screen: Loading until the first list arrives, then a WList (Ready, or Search
 * while a query filters the list). Every state is Parcelable, so it can be kept in a
 * SavedStateHandle.
 */
sealed class ViewState : Parcelable {

    /**
     * A state that holds the loaded list and the custom fields its rows show.
     * invalidateMenuOptions asks the screen to rebuild its options menu for this state.
     */
    abstract class WList : ViewState() {
        abstract val entireList: List<Parcelable>
        abstract val customFields: List<Parcelable>
        abstract val invalidateMenuOptions: Boolean
    }
}
