package com.telravia.mobile.model.mg.chat

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment

/**
 * A user of the chat gateway (a manager); [isMe] marks the signed-in user.
 */
@GqlFragment(onType = "User")
data class ChatUser(
    override val id: String,
    val firstName: String?,
    val lastName: String?,
    override val avatar: String?,
    val isMe: Boolean,
    val isOnline: Boolean?,
    /** Whether the user administers the account's chats (may delete chats, remove others' reactions). */
    val isAdmin: Boolean = false,
) : Author {

    /** "First Last" with the parts that are set. */
    override val name: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(avatar)
        parcel.writeInt(if (isMe) 1 else 0)
        parcel.writeValue(isOnline)
        parcel.writeInt(if (isAdmin) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatUser> {
        override fun createFromParcel(parcel: Parcel): ChatUser = ChatUser(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ChatUser?> = arrayOfNulls(size)
    }
}
