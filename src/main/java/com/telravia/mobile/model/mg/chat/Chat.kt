/*
 * Defines several shapes of a chat record, all under the Chat interface, which shares only an id.
 * Each shape gets a generated JSON adapter, is marked Queryable, and writes its own Parcelable
 * form by hand so it can travel through Android parcels. For every shape, writeToParcel must write
 * fields in exactly the order its CREATOR reads them. A nullable nested object or number is
 * preceded by an int flag: 0 means null and nothing follows, 1 means the value follows. Set1 is
 * the fullest shape, and its companion can narrow it to Set2, narrowing the nested customer the
 * same way.
 */
package com.telravia.mobile.model.mg.chat

import android.os.Parcel
import android.os.Parcelable

import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.member.Member
import com.telravia.mobile.model.mg.chat.message.AudioMessage
import com.telravia.mobile.model.mg.chat.message.CommandMessage
import com.telravia.mobile.model.mg.chat.message.FileMessage
import com.telravia.mobile.model.mg.chat.message.ImageMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.SystemMessage
import com.telravia.mobile.model.mg.chat.message.TextMessage
import com.squareup.moshi.JsonClass

import java.time.LocalDateTime

/**
 * Common supertype, so code that only needs the id can accept any of the Set classes.
 */
interface Chat {
    val id: String
    /**
     * Fullest chat shape; it is also a PaginationItem, so it can appear in paged lists. The
     * QueryTypes annotation on lastMessage pairs each concrete Message class with a type name,
     * because the declared type Message alone does not say which subclass a value is.
     */
    @GqlFragment(onType = "Chat")
    @JsonClass(generateAdapter = true)
    data class Set1(
        override val id: String,
        val author: ChatUser?,
        val avatar: String?,
        val channel: Channel?,
        val customer: Customer.Set1?,
        val lastActivity: LocalDateTime,
        val lastDialog: Dialog?,
        @QueryTypes(
                QueryType(TextMessage::class, "TextMessage"),
                QueryType(AudioMessage::class, "AudioMessage"),
                QueryType(SystemMessage::class, "SystemMessage"),
                QueryType(ProductMessage::class, "ProductMessage"),
                QueryType(OrderMessage::class, "OrderMessage"),
                QueryType(CommandMessage::class, "CommandMessage"),
                QueryType(FileMessage::class, "FileMessage"),
                QueryType(ImageMessage::class, "ImageMessage")
        )
        val lastMessage: Message?,
        val members: List<Member>?,
        val name: String,
        val notReadMessages: Int?,
        val reactionUnread: Boolean,
        val replyDeadline: LocalDateTime?,
        val replyMode: ReplyMode,
        val waitingLevel: WaitingLevel,
        val unread: Boolean?
    ) : Chat, Queryable, Parcelable, PaginationItem {
        /**
         * Holds the Android CREATOR and the conversions to Set2.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Set1> = object : Parcelable.Creator<Set1> {
                // Reads fields in the same order writeToParcel writes them. A flag of 0 yields
                // null without reading anything more; for example, a null author consumes one int
                // and the channel flag is read next. The !! on id and name throws if a null string
                // was read there.
                override fun createFromParcel(parcel: Parcel) = Set1(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ChatUser.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Customer.Set1.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as LocalDateTime,
                    if (parcel.readInt() == 0) null else Dialog.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(Set1::class.java.classLoader),
                    if (parcel.readInt() == 0) null else ArrayList<Member>().apply {
                        // The list is stored as a presence flag, then a count, then each member.
                        // Two members are written as 1, 2, member, member, and an empty list as 1,
                        // 0.
                        repeat(parcel.readInt()) { add(Member.CREATOR.createFromParcel(parcel)) }
                    },
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDateTime?,
                    ReplyMode.CREATOR.createFromParcel(parcel),
                    WaitingLevel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                // Required by Parcelable.Creator; the array's slots start out null.
                override fun newArray(size: Int) = arrayOfNulls<Set1>(size)
            }
            /** As [toSet2], called on the companion (Chat.Set1.toSet2(chat)). */
            @JvmName("toSet2Of")
            fun toSet2(chat: Set1): Set2 = chat.toSet2()

            /**
             * Declared inside the companion, so this extension is only callable where Set1's
             * companion scope is in effect, as done here with Customer.Set1. It drops the
             * activity, dialog, message, reply and unread fields. It passes avatar before author
             * because Set2's constructor takes them in that order.
             */
            fun Set1.toSet2(): Set2 {
                return Set2(
                    this.id,
                    this.avatar,
                    this.author,
                    this.channel,
                    this.customer?.let { with(Customer.Set1) { it.toSet2() } },
                    this.members,
                    this.name,
                    this.reactionUnread
                )
            }
        }

        /**
         * Any field added to Set1 must be written here and read in createFromParcel at the same
         * position, or every later field will be misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            // Inside with, the unqualified writeToParcel call resolves to the author object, not
            // to Set1. Moving the call out of the with block would recurse into this method.
            with(author) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            // writeString accepts null, and readString returns it, so avatar needs no presence
            // flag.
            parcel.writeString(avatar)
            with(channel) {
                if (this == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            with(customer) {
                if (this == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            // Dates are written as Serializable, which is why the reader casts the result back to
            // LocalDateTime.
            parcel.writeSerializable(lastActivity)
            with(lastDialog) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            // writeParcelable records the concrete class along with the contents, so the reader
            // can rebuild the right Message subclass; a null message is allowed here.
            parcel.writeParcelable(lastMessage, flags)
            with(members) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    // The size goes before the items because the reader uses it as its repeat
                    // count.
                    parcel.writeInt(size)
                    for (item in this) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(name)
            // A count of 5 is written as 1, 5, and null as a single 0.
            with(notReadMessages) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(this)
                }
            }
            // Booleans are written as ints, and the reader treats any nonzero value as true.
            parcel.writeInt(if (reactionUnread) 1 else 0)
            // This nullable date has no flag because writeSerializable handles null, and the
            // reader's nullable cast accepts it.
            parcel.writeSerializable(replyDeadline)
            // These two enums-like values are non-null, so they are written without a flag and
            // read straight through their CREATORs.
            replyMode.writeToParcel(parcel, flags)
            waitingLevel.writeToParcel(parcel, flags)
            // This is a three-state value: null is written as 0, true as 1, 1, and false as 1, 0.
            with(unread) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (this) 1 else 0)
                }
            }
        }

        /**
         * Returns 0 because no field holds file descriptors.
         */
        override fun describeContents() = 0
    }

    /**
     * Narrower shape for displaying a chat without activity, message or reply data. Its field
     * order puts avatar before author, unlike Set1, and the parcel order follows the same order.
     */
    @GqlFragment(onType = "Chat")
    @JsonClass(generateAdapter = true)
    data class Set2(
        override val id: String,
        val avatar: String?,
        val author: ChatUser?,
        val channel: Channel?,
        val customer: Customer.Set2?,
        val members: List<Member>?,
        val name: String,
        val reactionUnread: Boolean
    ) : Chat, Queryable, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Set2> = object : Parcelable.Creator<Set2> {
                // Mirrors Set2.writeToParcel: the id, then the avatar with no flag, then flagged
                // author, channel, customer and members.
                override fun createFromParcel(parcel: Parcel) = Set2(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ChatUser.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Channel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Customer.Set2.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ArrayList<Member>().apply {
                        repeat(parcel.readInt()) { add(Member.CREATOR.createFromParcel(parcel)) }
                    },
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<Set2>(size)
            }
        }

        /**
         * This must stay in step with the read order above, with avatar written before the author
         * flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(avatar)
            with(author) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            with(channel) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            with(customer) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                }
            }
            with(members) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(size)
                    for (item in this) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
            parcel.writeString(name)
            parcel.writeInt(if (reactionUnread) 1 else 0)
        }

        /**
         * Returns 0 because no field holds file descriptors.
         */
        override fun describeContents() = 0
    }

    /**
     * Minimal shape carrying only the id, so its parcel is a single string.
     */
    @GqlFragment(onType = "Chat")
    @JsonClass(generateAdapter = true)
    data class Set3(override val id: String) : Chat, Queryable, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Set3> = object : Parcelable.Creator<Set3> {
                override fun createFromParcel(parcel: Parcel) = Set3(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Set3>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents() = 0
    }

    /**
     * Shape with only the id, last activity and waiting level; unlike Set1 to Set3, it has no
     * GqlFragment annotation.
     */
    @JsonClass(generateAdapter = true)
    data class Set4(
        override val id: String,
        val lastActivity: LocalDateTime,
        val waitingLevel: WaitingLevel
    ) : Chat, Queryable, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Set4> = object : Parcelable.Creator<Set4> {
                // Reads in write order: the id, then the Serializable date, then the waiting
                // level's own parcel data.
                override fun createFromParcel(parcel: Parcel) = Set4(
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime,
                    WaitingLevel.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<Set4>(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeSerializable(lastActivity)
            waitingLevel.writeToParcel(parcel, flags)
        }

        override fun describeContents() = 0
    }

    /**
     * Shape holding only the unread counters for a chat.
     */
    @JsonClass(generateAdapter = true)
    data class Set5(
        override val id: String,
        val notReadMessages: Int?,
        val unread: Boolean?
    ) : Chat, Queryable, Parcelable {
        companion object CREATOR : Parcelable.Creator<Set5> {
            /**
             * Both nullable fields use a flag first. For example, the ints 1, 3, 0 give
             * notReadMessages 3 and unread null.
             */
            override fun createFromParcel(parcel: Parcel) = Set5(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )

            override fun newArray(size: Int) = arrayOfNulls<Set5>(size)
        }

        override fun describeContents() = 0

        /**
         * This must keep the order id, count, unread to match createFromParcel above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            with(notReadMessages) {
                if (this == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    parcel.writeInt(this)
                }
            }
            // unread uses the same three-state layout as in Set1: 0 for null, 1 then 0 or 1 for a
            // value.
            with(unread) {
                if (this == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (this) 1 else 0)
                }
            }
        }
    }
}
