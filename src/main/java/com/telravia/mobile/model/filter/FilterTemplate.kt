/*
 * Holds a saved filter template: an id, an ordering value, a display name, a SavedFilterType and
 * the Filter itself, and parcels them field by field. The parcel constructor reads the fields back
 * in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.mobile.model.Filter

data class FilterTemplate(
    override val id: String,
    val ordering: Long,
    val name: String,
    val type: SavedFilterType,
    val filter: Filter
) : PaginationItem, Parcelable {

    /**
     * Reads id, ordering, name, type name and filter in order; swapping any two reads shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        SavedFilterType.valueOf(parcel.readString()!!),
        parcel.readParcelable<Filter>(FilterTemplate::class.java.classLoader)!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(ordering)
        parcel.writeString(name)
        parcel.writeString(type.name)
        parcel.writeParcelable(filter, flags)
    }

    override fun describeContents(): Int = 0

    enum class Preset {
        MY_ORDERS,
        MY_ORDERS_EXPIRED,
        MY_CHATS_OPEN,
        MY_CHATS_UNREAD,
        MY_CHATS_PENDING,
        MY_TASKS,
        MY_TASKS_OPEN,
        MY_TASKS_COMPLETED,
        MY_TASKS_EXPIRED,
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterTemplate> = object : Parcelable.Creator<FilterTemplate> {
            override fun createFromParcel(parcel: Parcel): FilterTemplate = FilterTemplate(parcel)
            override fun newArray(size: Int): Array<FilterTemplate?> = arrayOfNulls(size)
        }
    }
}
