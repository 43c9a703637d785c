/*
 * Lists five task terms as an enum that implements Parcelable by hand. Each constant is written as
 * its name string and read back through valueOf, so the name is the only thing stored.
 */
package com.telravia.mobile.model.task

import android.os.Parcel
import android.os.Parcelable

enum class TaskTerm : Parcelable {
    ALL, FUTURE, CURRENT, FOLLOWING, PREVIOUS;

    /**
     * Returns 0 because no file descriptors are written, only a string.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskTerm> = object :
                Parcelable.Creator<TaskTerm> {
            override fun createFromParcel(`in`: Parcel): TaskTerm {
                // Throws if the string is null or matches no constant, for example after a
                // constant is renamed.
                return valueOf(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<TaskTerm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
