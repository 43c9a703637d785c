/*
 * Models an order-type chat message (author, cost, delivery, items, payments) and copies it
 * through an Android Parcel by hand. A Parcel stores no field names, and each read takes the next
 * bytes written. So writeToParcel and CREATOR.createFromParcel must handle the fields in exactly
 * the same order and with the same encodings. The private helpers at the end give nullable values,
 * nullable lists and date-times a shared layout: an int presence flag, then the payload.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.core.kotlinx.parcelize.LocalDateTimeParceler
import com.telravia.graphql_builder.meta.GqlFieldAlias
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.Author
import com.telravia.mobile.model.mg.chat.Bot
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.Cost
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.order.OrderDelivery
import com.telravia.mobile.model.mg.chat.order.OrderItem
import com.telravia.mobile.model.mg.chat.payment.OrderPayment
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.jvm.Transient

@GqlFragment(onType = "OrderMessage")
@JsonClass(generateAdapter = true)
data class OrderMessage(
    override val id: String,
    val externalId: String?,
    val actions: List<MessageAction>?,
    @QueryTypes(
        QueryType(kClass = ChatUser::class, name = "User"),
        QueryType(kClass = Bot::class, name = "Bot"),
        QueryType(kClass = Customer.Set1::class, name = "Customer"),
        QueryType(kClass = Channel::class, name = "Channel")
    )
    val author: Author,
    override val chat: Chat.Set2,
    val cost: Cost?,
    val date: LocalDateTime?,
    val delivery: OrderDelivery?,
    val discount: Cost?,
    override val reactions: List<MessageReaction>?,
    override val editedAt: LocalDateTime?,
    override val deletedAt: LocalDateTime?,
    @QueryTypes(
        QueryType(kClass = ChatUser::class, name = "User"),
        QueryType(kClass = Bot::class, name = "Bot"),
        QueryType(kClass = Customer.Set1::class, name = "Customer"),
        QueryType(kClass = Channel::class, name = "Channel")
    )
    override val deletedBy: Author?,
    override val error: MessageError?,
    @GqlFieldAlias(aliasFor = "items")
    val orderItems: List<OrderItem>?,
    val isPrivate: Boolean,
    override val isRead: Boolean,
    val number: String?,
    val payments: List<OrderPayment>?,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    @Transient override var uid: String? = null,
    @Transient override var errorMessage: String? = null
) : Message, MessageWithReactions, Queryable, EditableMessage, Parcelable {

    // Returns 0, so no special contents such as file descriptors are reported.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(externalId)
        parcel.writeNullableList(actions) { it.writeToParcel(parcel, flags) }
        // writeParcelable also stores the concrete class, so the reader can rebuild whichever
        // Author implementation was written; the same call accepts the nullable deletedBy below.
        parcel.writeParcelable(author, flags)
        // Non-null nested values such as chat, status and type are written with no presence flag,
        // so their readers call the CREATOR directly.
        chat.writeToParcel(parcel, flags)
        parcel.writeNullable(cost) { _, v -> v.writeToParcel(parcel, flags) }
        parcel.writeNullableTime(date)
        parcel.writeNullable(delivery) { _, v -> v.writeToParcel(parcel, flags) }
        parcel.writeNullable(discount) { _, v -> v.writeToParcel(parcel, flags) }
        parcel.writeNullableList(reactions) { it.writeToParcel(parcel, flags) }
        parcel.writeNullableTime(editedAt)
        parcel.writeNullableTime(deletedAt)
        parcel.writeParcelable(deletedBy, flags)
        parcel.writeNullable(error) { _, v -> v.writeToParcel(parcel, flags) }
        parcel.writeNullableList(orderItems) { it.writeToParcel(parcel, flags) }
        // Booleans travel as ints; the reader treats any non-zero value as true.
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(number)
        parcel.writeNullableList(payments) { it.writeToParcel(parcel, flags) }
        status.writeToParcel(parcel, flags)
        // time is non-null but goes through the nullable time helper, which always writes flag 1
        // here; the reader must read it the same way and unwrap it.
        parcel.writeNullableTime(time)
        type.writeToParcel(parcel, flags)
        // writeString accepts null, so these nullable strings need no separate flag.
        parcel.writeString(uid)
        parcel.writeString(errorMessage)
    }

    companion object CREATOR : Parcelable.Creator<OrderMessage> {

        override fun createFromParcel(parcel: Parcel): OrderMessage {
            // The writer put the non-null id first, so a null here means the Parcel is out of step
            // and the !! throws.
            val id = parcel.readString()!!
            val externalId = parcel.readString()
            val actions = parcel.readNullableList { MessageAction.CREATOR.createFromParcel(parcel) }
            // OrderMessage's class loader is used to resolve the Author class name stored by
            // writeParcelable.
            val author = parcel.readParcelable<Author>(OrderMessage::class.java.classLoader)!!
            val chat = Chat.Set2.CREATOR.createFromParcel(parcel)
            val cost = parcel.readNullable { Cost.CREATOR.createFromParcel(parcel) }
            val date = parcel.readNullableTime()
            val delivery = parcel.readNullable { OrderDelivery.CREATOR.createFromParcel(parcel) }
            val discount = parcel.readNullable { Cost.CREATOR.createFromParcel(parcel) }
            val reactions = parcel.readNullableList { MessageReaction.CREATOR.createFromParcel(parcel) }
            val editedAt = parcel.readNullableTime()
            val deletedAt = parcel.readNullableTime()
            val deletedBy = parcel.readParcelable<Author>(OrderMessage::class.java.classLoader)
            val error = parcel.readNullable { MessageError.CREATOR.createFromParcel(parcel) }
            val orderItems = parcel.readNullableList { OrderItem.CREATOR.createFromParcel(parcel) }
            val isPrivate = parcel.readInt() != 0
            val isRead = parcel.readInt() != 0
            val number = parcel.readString()
            val payments = parcel.readNullableList { OrderPayment.CREATOR.createFromParcel(parcel) }
            val status = MessageStatus.CREATOR.createFromParcel(parcel)
            val time = parcel.readNullableTime()
            val type = MessageType.CREATOR.createFromParcel(parcel)
            val uid = parcel.readString()
            val errorMessage = parcel.readString()
            return OrderMessage(
                id = id,
                externalId = externalId,
                actions = actions,
                author = author,
                chat = chat,
                cost = cost,
                date = date,
                delivery = delivery,
                discount = discount,
                reactions = reactions,
                editedAt = editedAt,
                deletedAt = deletedAt,
                deletedBy = deletedBy,
                error = error,
                orderItems = orderItems,
                isPrivate = isPrivate,
                isRead = isRead,
                number = number,
                payments = payments,
                status = status,
                time = time!!,
                type = type,
                uid = uid,
                errorMessage = errorMessage
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderMessage?> = arrayOfNulls(size)
    }
}

// Nullable values are written as a 0/1 presence flag followed by the value.
private inline fun <T : Any> Parcel.writeNullable(value: T?, write: (Parcel, T) -> Unit) {
    // For example, a null cost writes a single 0, while a present cost writes 1 followed by the
    // cost's own fields.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        write(this, value)
    }
}

/**
 * The read lambda runs only when the flag is non-zero, which keeps the cursor aligned with what
 * writeNullable produced.
 */
private inline fun <T> Parcel.readNullable(read: () -> T): T? =
    if (readInt() == 0) null else read()

// Nullable lists are written as a 0/1 presence flag, the size and then each element.
private inline fun <T> Parcel.writeNullableList(list: List<T>?, write: (T) -> Unit) {
    // For example, a two-item list writes 1, 2, item, item. An empty list writes 1, 0 and reads
    // back as an empty list, while null writes only 0 and reads back as null.
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(list.size)
        for (item in list) {
            write(item)
        }
    }
}

private inline fun <T> Parcel.readNullableList(read: () -> T): ArrayList<T>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    // The capacity is taken from the stored size, so the list does not grow while filling.
    val list = ArrayList<T>(size)
    for (i in 0 until size) {
        list.add(read())
    }
    return list
}

// Date-times are written as a presence flag and epoch seconds in the current system offset.
private fun Parcel.writeNullableTime(value: LocalDateTime?) {
    // The value is turned into epoch seconds using the offset in effect at write time. For
    // example, 12:00:30 at +02:00 becomes the epoch second of 10:00:30 UTC, and reading it under
    // the same offset gives 12:00:30 again; the nano field is not stored.
    if (value != null) {
        writeInt(1)
        writeLong(value.toEpochSecond(currentOffset()))
    } else {
        writeInt(0)
    }
}

/**
 * The nano field is rebuilt as 0 and the offset is looked up again at read time.
 */
private fun Parcel.readNullableTime(): LocalDateTime? =
    if (readInt() != 0) LocalDateTime.ofEpochSecond(readLong(), 0, currentOffset()) else null

/**
 * The system default zone's offset is computed for the current instant on every call, so write and
 * read each use the offset valid when they run.
 */
private fun currentOffset(): ZoneOffset = ZoneId.systemDefault().rules.getOffset(Instant.now())
