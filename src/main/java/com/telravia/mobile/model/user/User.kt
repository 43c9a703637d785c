package com.telravia.mobile.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * A CRM user (manager). The nested sets are the projections the app queries.
 */
sealed class User : AbstractUser {

    abstract val nickName: String?

    /**
     * A user as lists and pickers show them.
     */
    data class Set1(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        override val nickName: String?,
        val email: String?,
        val isAdmin: Boolean?,
        val isManager: Boolean?,
        val supportAccount: Boolean?,
        val enabled: Boolean?,
        val status: UserStatusType?,
        val groups: List<Group.Set1>?,
        /** The user's photo, for the avatar; null when the user has none. */
        val photoUrl: String? = null,
        /** True when this is the signed-in user (their own task comments); null when the CRM doesn't say. */
        val isMe: Boolean? = null,
    ) : User() {

        /** The name lists and filters show of it (as its picker titles it). */
        override fun toString(): String = nickName.orEmpty()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(patronymic)
            parcel.writeString(nickName)
            parcel.writeString(email)
            parcel.writeValue(isAdmin)
            parcel.writeValue(isManager)
            parcel.writeValue(supportAccount)
            parcel.writeValue(enabled)
            parcel.writeString(status?.name)
            parcel.writeValue(groups)
            parcel.writeString(photoUrl)
            parcel.writeValue(isMe)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Set1> {
            override fun createFromParcel(parcel: Parcel): Set1 = Set1(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString()?.let { UserStatusType.valueOf(it) },
                @Suppress("UNCHECKED_CAST")
                (parcel.readValue(Group.Set1::class.java.classLoader) as List<Group.Set1>?),
                parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            )

            override fun newArray(size: Int): Array<Set1?> = arrayOfNulls(size)

            /**
             * The nicknames of the given managers joined by commas; null when there are none.
             */
            @JvmStatic
            fun getManagersSimple(managers: List<Set1>?): String? =
                managers?.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.nickName.orEmpty() }
        }
    }

    /**
     * A user by name only, as couriers and authors are shown.
     */
    data class Set2(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        override val nickName: String?,
    ) : User() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(nickName)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Set2> {
            override fun createFromParcel(parcel: Parcel): Set2 = Set2(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Set2?> = arrayOfNulls(size)
        }
    }
}
