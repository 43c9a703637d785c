/*
 * Holds optional group criteria (active users, manager flag, name) and parcels them. Each nullable
 * Boolean is encoded as an int presence flag and then, only when present, an int value, with the
 * name last. CREATOR decodes that same layout.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

data class GroupFilter(
    var hasActiveUsers: Boolean? = null,
    var isManager: Boolean? = null,
    var name: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable booleans are written as a presence flag followed by the value
        val hasActiveUsers = hasActiveUsers
        if (hasActiveUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasActiveUsers) 1 else 0)
        }

        val isManager = isManager
        if (isManager == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isManager) 1 else 0)
        }

        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupFilter> = object : Parcelable.Creator<GroupFilter> {
            // A false value is written as 1 then 0 and reads back as false, while null is written
            // as a single 0, so no value int is read and the next read starts the following field.
            override fun createFromParcel(parcel: Parcel): GroupFilter = GroupFilter(
                hasActiveUsers = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                isManager = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                name = parcel.readString(),
            )

            override fun newArray(size: Int): Array<GroupFilter?> = arrayOfNulls(size)
        }
    }
}
