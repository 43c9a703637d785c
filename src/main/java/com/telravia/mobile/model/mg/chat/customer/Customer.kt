/*
 * Models the gateway's customer in three projections of different width. Each is a data class that
 * derives a display name from its name fields and writes its fields to a Parcel in the order its
 * own CREATOR reads them. Set1 is the widest, adding contacts, tags and a nullable blocked flag,
 * and its companion can shrink it to a Set2; Set5 carries a non-null blocked flag instead. The
 * field lists differ, so a parcel written by one projection must be read by that projection's
 * CREATOR.
 */
package com.telravia.mobile.model.mg.chat.customer

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.tags.ChatTags

/**
 * The customer of a chat as the chat gateway knows it. The nested sets are the projections the app
 * queries.
 */
sealed class Customer : Author {

    /** The customer with the CRM customer it is linked to and its tags. */
    @GqlFragment(onType = "Customer")
    data class Set1(
        override val id: String,
        val externalId: String?,
        val firstName: String?,
        val lastName: String?,
        val username: String?,
        val email: String?,
        val phone: String?,
        override val avatar: String?,
        val crmCustomerId: String?,
        val tags: ChatTags?,
        /** Messages from a blocked customer are not delivered to the managers. */
        val isBlocked: Boolean? = null,
    ) : Customer() {

        /** "First Last", or the user name when neither is set. */
        override val name: String?
            get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
                .ifEmpty { username }

        /**
         * The write order mirrors createFromParcel's argument order; the nine strings are
         * adjacent, so a swap among them reads back under the wrong field without any error.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(externalId)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(username)
            parcel.writeString(email)
            parcel.writeString(phone)
            parcel.writeString(avatar)
            parcel.writeString(crmCustomerId)
            // tags is written with its class name and read back using ChatTags' class loader.
            parcel.writeParcelable(tags, flags)
            // writeValue keeps all three states of isBlocked, so an unknown flag comes back as
            // null rather than false.
            parcel.writeValue(isBlocked)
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ChatTags::class.java.classLoader),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            )

            override fun newArray(size: Int): Array<Set1?> = arrayOfNulls(size)

            /** The fields a [Set2] keeps. */
            fun Set1.toSet2(): Set2 = Set2(id, firstName, lastName, username, avatar, crmCustomerId)
        }
    }

    /** The customer by name and avatar. */
    @GqlFragment(onType = "Customer")
    data class Set2(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        val username: String?,
        override val avatar: String?,
        val crmCustomerId: String?,
    ) : Customer() {

        /**
         * Blank parts drop out before joining: firstName "Ann" with lastName " " gives "Ann"; if
         * both are null or blank the join is empty, so username is used, and the name is null if
         * username is null too.
         */
        override val name: String?
            get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
                .ifEmpty { username }

        /**
         * Set2 writes no tags or contacts, only the six fields its CREATOR reads, with id first
         * because it is read with !!.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(username)
            parcel.writeString(avatar)
            parcel.writeString(crmCustomerId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Set2> {
            override fun createFromParcel(parcel: Parcel): Set2 = Set2(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Set2?> = arrayOfNulls(size)
        }
    }

    /** The customer with whether the chat gateway blocks their messages. */
    @GqlFragment(onType = "Customer")
    data class Set5(
        override val id: String,
        val firstName: String?,
        val lastName: String?,
        override val avatar: String?,
        val isBlocked: Boolean,
    ) : Customer() {

        /**
         * Unlike Set1 and Set2 there is no username to fall back on, so a customer with no usable
         * first or last name has a null name.
         */
        override val name: String?
            get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
                .ifEmpty { null }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(avatar)
            // The non-null flag is written as the int 1 or 0 and read back as true for any
            // non-zero value.
            parcel.writeInt(if (isBlocked) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Set5> {
            override fun createFromParcel(parcel: Parcel): Set5 = Set5(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<Set5?> = arrayOfNulls(size)
        }
    }
}
