/*
 * Task states a filter can match, parcelled by constant name.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

enum class TaskStatus : Parcelable {

    COMPLETED,
    PERFORMING;

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TaskStatus> {
        /**
         * Throws if the parcel holds null or a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TaskStatus?>(size)
    }
}
