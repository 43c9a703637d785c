/*
 * Three grouping values, parcelled by constant name rather than ordinal, so reordering the
 * constants keeps parcels readable.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

enum class TasksGroup : Parcelable {
    WITHOUT_TASKS,
    WITH_TASKS,
    WITH_EXPIRED_TASKS;

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TasksGroup> {
        /**
         * Throws if the stored string is null or matches no constant name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TasksGroup?>(size)
    }
}
