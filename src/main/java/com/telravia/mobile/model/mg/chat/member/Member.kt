/*
 * Parcels a chat member by hand: the user as a nested parcelable, then the state as its enum name
 * or null, read back in the same order.
 */
package com.telravia.mobile.model.mg.chat.member

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.ChatUser

/**
 * A user taking part in a chat.
 */
data class Member(
    val user: ChatUser,
    val state: MemberState?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeString(state?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Member> {
        /**
         * A state name MemberState lacks makes valueOf throw, and a null user fails on the !!.
         */
        override fun createFromParcel(parcel: Parcel): Member = Member(
            parcel.readParcelable(ChatUser::class.java.classLoader)!!,
            parcel.readString()?.let { MemberState.valueOf(it) },
        )

        override fun newArray(size: Int): Array<Member?> = arrayOfNulls(size)
    }
}
