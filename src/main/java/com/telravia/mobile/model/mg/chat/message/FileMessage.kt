/*
 * A chat message that holds file items. It is built from JSON by a Moshi-generated adapter,
 * declared as a GraphQL fragment on "FileMessage", and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and Creator.createFromParcel
 * reads them back in that same sequence, so the two must always change together. Each nullable
 * list, error and date-time is preceded by an int flag: 0 means null and 1 means a value follows.
 * Lists then write their size and each element in turn.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.core.kotlinx.parcelize.LocalDateTimeParceler
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.file.MessageFileItem
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.OffsetDateTime

@GqlFragment(onType = "FileMessage")
@JsonClass(generateAdapter = true)
data class FileMessage(
    override val id: String,
    val actions: List<MessageAction>?,
    @QueryTypes(QueryType(ChatUser::class, "User"), QueryType(Bot::class, "Bot"), QueryType(Customer.Set1::class, "Customer"), QueryType(Channel::class, "Channel")) val author: Author,
    override val note: String?,
    override val chat: Chat.Set2,
    override val editedAt: LocalDateTime?,
    override val deletedAt: LocalDateTime?,
    @QueryTypes(QueryType(ChatUser::class, "User"), QueryType(Bot::class, "Bot"), QueryType(Customer.Set1::class, "Customer"), QueryType(Channel::class, "Channel")) override val deletedBy: Author?,
    override val error: MessageError?,
    val isPrivate: Boolean,
    override val isRead: Boolean,
    override val items: List<MessageFileItem>?,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    override val reactions: List<MessageReaction>?,
    @Transient override var uid: String? = null,
    @Transient override var errorMessage: String? = null,
) : Parcelable, MediaPayloadMessage, Queryable, EditableMessage {

    /**
     * The sequence of writes here is the whole parcel layout, because nothing in the parcel names
     * the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // For example, two actions are written as 1, then 2, then the two MessageAction payloads
        // one after another.
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the concrete class name, so the reader can rebuild whichever
        // Author subtype was stored; the same holds for deletedBy.
        parcel.writeParcelable(author, flags)
        parcel.writeString(note)
        chat.writeToParcel(parcel, flags)
        // Date-times are stored as epoch seconds at the current local offset
        if (editedAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(editedAt.toEpochSecond(OffsetDateTime.now().offset))
        } else {
            parcel.writeInt(0)
        }
        if (deletedAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(deletedAt.toEpochSecond(OffsetDateTime.now().offset))
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(deletedBy, flags)
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        status.writeToParcel(parcel, flags)
        // time is non-nullable, so this branch writes 1 and a long. The reader consumes this flag
        // and then requires a value with !!.
        if (time != null) {
            parcel.writeInt(1)
            parcel.writeLong(time.toEpochSecond(OffsetDateTime.now().offset))
        } else {
            parcel.writeInt(0)
        }
        type.writeToParcel(parcel, flags)
        if (reactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reactions.size)
            reactions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // uid and errorMessage are @Transient, so JSON leaves them out, but they are still carried
        // through the parcel.
        parcel.writeString(uid)
        parcel.writeString(errorMessage)
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is exposed as CREATOR below, which Android uses to rebuild instances from a Parcel.
     */
    class Creator : Parcelable.Creator<FileMessage> {

        /**
         * Fields are read in exactly the order writeToParcel wrote them. Each !! throws
         * NullPointerException when a required value is missing.
         */
        override fun createFromParcel(parcel: Parcel): FileMessage {
            return FileMessage(
                id = parcel.readString()!!,
                actions = if (parcel.readInt() == 0) null else {
                    // MutableList(size) runs its lambda once for each index in order, so the
                    // elements are read one after another, directly after the size.
                    MutableList(parcel.readInt()) {
                        MessageAction.CREATOR.createFromParcel(parcel)!!
                    }
                },
                author = parcel.readParcelable(FileMessage::class.java.classLoader)!!,
                note = parcel.readString(),
                chat = Chat.Set2.CREATOR.createFromParcel(parcel)!!,
                editedAt = if (parcel.readInt() == 0) null else LocalDateTime.ofEpochSecond(parcel.readLong(), 0, OffsetDateTime.now().offset),
                deletedAt = if (parcel.readInt() == 0) null else LocalDateTime.ofEpochSecond(parcel.readLong(), 0, OffsetDateTime.now().offset),
                deletedBy = parcel.readParcelable(FileMessage::class.java.classLoader),
                error = if (parcel.readInt() == 0) null else MessageError.CREATOR.createFromParcel(parcel),
                isPrivate = parcel.readInt() != 0,
                isRead = parcel.readInt() != 0,
                items = if (parcel.readInt() == 0) null else {
                    MutableList<MessageFileItem>(parcel.readInt()) {
                        MessageFileItem.CREATOR.createFromParcel(parcel)!!
                    }
                },
                status = MessageStatus.CREATOR.createFromParcel(parcel)!!,
                time = run {
                    if (parcel.readInt() == 0) null
                    else parcel.readLong().let {
                        LocalDateTime.ofEpochSecond(it, 0, OffsetDateTime.now().offset)
                    }
                }!!,
                type = MessageType.CREATOR.createFromParcel(parcel)!!,
                reactions = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        MessageReaction.CREATOR.createFromParcel(parcel)!!
                    }
                },
                uid = parcel.readString(),
                errorMessage = parcel.readString(),
            )
        }

        /**
         * newArray returns an array of nulls, which Android fills when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<FileMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileMessage> = Creator()
    }
}
