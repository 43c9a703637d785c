/*
 * Models a group of users that tasks can be assigned to. Its one projection, Set1, parcels itself
 * by hand as its id followed by its name.
 */
package com.telravia.mobile.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * A group of users that tasks can be assigned to.
 */
sealed class Group : AbstractUser {

    abstract val name: String?

    data class Set1(
        override val id: String,
        override val name: String?,
    ) : Group() {

        // The write order must match the read order in createFromParcel: id, then name.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Set1> {
            /**
             * The id is read with !!, so a null id throws; the name may be null.
             */
            override fun createFromParcel(parcel: Parcel): Set1 =
                Set1(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int): Array<Set1?> = arrayOfNulls(size)
        }
    }
}
