/*
 * Holds optional user criteria: enabled state, manager flag and a nickname. Each nullable Boolean
 * is parcelled as a presence int followed by a 1/0 value int. The nickname goes through
 * writeString, so the reader must consume the fields in the same order to stay aligned.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

data class UserFilter(
    var enabled: Boolean? = null,
    var isManager: Boolean? = null,
    var nickName: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFilter> {
            override fun createFromParcel(parcel: Parcel): UserFilter {
                return UserFilter(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isManager?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(nickName)
    }
}
