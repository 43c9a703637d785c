/*
 * Holds one chat dialog with its open and close times and its responsible user, and writes them to
 * a Parcel in the order that CREATOR reads them back.
 */
package com.telravia.mobile.model.mg.chat

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import java.time.LocalDateTime

/**
 * A dialog of a chat: one conversation, open until [closedAt], with the user it is assigned to.
 */
data class Dialog(
    val id: String,
    val createdAt: LocalDateTime?,
    val closedAt: LocalDateTime?,
    val responsible: ChatUser?,
) : Queryable, Parcelable {

    /**
     * Only closedAt decides: a dialog that has a createdAt but no closedAt counts as active.
     */
    val isActive: Boolean get() = closedAt == null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // LocalDateTime is written as a Serializable, so a null time comes back as null through
        // the nullable casts in createFromParcel.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(closedAt)
        parcel.writeParcelable(responsible, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Dialog> {
        override fun createFromParcel(parcel: Parcel): Dialog = Dialog(
            parcel.readString()!!,
            parcel.readSerializable() as LocalDateTime?,
            parcel.readSerializable() as LocalDateTime?,
            parcel.readParcelable(ChatUser::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<Dialog?> = arrayOfNulls(size)
    }
}
