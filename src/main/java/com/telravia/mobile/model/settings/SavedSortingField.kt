package com.telravia.mobile.model.settings

import android.os.Parcelable
import com.telravia.mobile.model.orderby.Direction
import kotlinx.parcelize.Parcelize

/**
 * The sorting the user chose for a list ([SortingFieldOwner]): a field and its [direction].
 */
sealed class SavedSortingField : Parcelable {

    abstract val direction: Direction

    /** A regular field by its position in the app's list of sortable fields. */
    @Parcelize
    data class Regular(
        val fieldOrdinal: Int,
        override val direction: Direction,
    ) : SavedSortingField()
}
