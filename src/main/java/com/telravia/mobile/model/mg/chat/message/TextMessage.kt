/*
 * Defines a chat text message that is built from JSON by a generated Moshi adapter, carries
 * GraphQL fragment metadata, and can be written to and restored from an Android Parcel. The
 * hand-written Creator and writeToParcel form a pair: every field is written and read back in one
 * fixed order, so adding, removing or reordering a field means changing both sides together.
 * Nullable lists and the nullable error get a 0/1 presence flag first. author, deletedBy and quote
 * go through writeParcelable, so their concrete classes are recorded and restored. uid and
 * errorMessage are marked transient and are not expected to come from JSON, but they still travel
 * through the parcel.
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
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
@GqlFragment(onType = "TextMessage")
data class TextMessage(
    override val id: String,
    val actions: List<MessageAction>?,
    @QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel"),
    )
    val author: Author,
    override val chat: Chat.Set2,
    override val content: String,
    override val editedAt: LocalDateTime?,
    override val deletedAt: LocalDateTime?,
    @QueryTypes(
        QueryType(ChatUser::class, "User"),
        QueryType(Bot::class, "Bot"),
        QueryType(Customer.Set1::class, "Customer"),
        QueryType(Channel::class, "Channel"),
    )
    override val deletedBy: Author?,
    override val error: MessageError?,
    val isPrivate: Boolean,
    override val isRead: Boolean,
    @QueryTypes(
        QueryType(TextMessageQuote::class, "TextMessage"),
        QueryType(AudioMessage::class, "AudioMessage"),
        QueryType(SystemMessage::class, "SystemMessage"),
        QueryType(ProductMessage::class, "ProductMessage"),
        QueryType(OrderMessage::class, "OrderMessage"),
        QueryType(CommandMessage::class, "CommandMessage"),
        QueryType(FileMessage::class, "FileMessage"),
        QueryType(ImageMessage::class, "ImageMessage"),
    )
    val quote: Message?,
    override val reactions: List<MessageReaction>?,
    override var status: MessageStatus,
    override val time: LocalDateTime,
    override val type: MessageType,
    @Transient
    override var uid: String? = null,
    @Transient
    override var errorMessage: String? = null,
) : BasicMessage, MessageWithReactions, Queryable, EditableMessage, Parcelable {
    // CREATOR must be a static field for the Android parcel framework to find it, which is why it
    // is annotated @JvmField.
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TextMessage> = Creator()
    }

    class Creator : Parcelable.Creator<TextMessage> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them, and any mismatch shifts
         * every later read. The !! on id, author, content and time throws if those values are
         * missing.
         */
        override fun createFromParcel(parcel: Parcel) =
            TextMessage(
                id = parcel.readString()!!,
                actions = if (parcel.readInt() == 0) null else {
                    // The size follows the presence flag. For example, a flag of 1 and a size of 2
                    // make the loop read two MessageAction records.
                    val size = parcel.readInt()
                    ArrayList<MessageAction>(size).apply {
                        repeat(size) { add(MessageAction.CREATOR.createFromParcel(parcel)) }
                    }
                },
                author = parcel.readParcelable<Author>(TextMessage::class.java.classLoader)!!,
                chat = Chat.Set2.CREATOR.createFromParcel(parcel),
                content = parcel.readString()!!,
                editedAt = LocalDateTimeParceler.create(parcel),
                deletedAt = LocalDateTimeParceler.create(parcel),
                deletedBy = parcel.readParcelable<Author>(TextMessage::class.java.classLoader),
                error = if (parcel.readInt() == 0) null else MessageError.CREATOR.createFromParcel(parcel),
                isPrivate = parcel.readInt() != 0,
                isRead = parcel.readInt() != 0,
                quote = parcel.readParcelable<Message>(TextMessage::class.java.classLoader),
                reactions = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<MessageReaction>(size).apply {
                        repeat(size) { add(MessageReaction.CREATOR.createFromParcel(parcel)) }
                    }
                },
                status = MessageStatus.CREATOR.createFromParcel(parcel),
                time = LocalDateTimeParceler.create(parcel)!!,
                type = MessageType.CREATOR.createFromParcel(parcel),
                uid = parcel.readString(),
                errorMessage = parcel.readString(),
            )

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<TextMessage?> = arrayOfNulls(size)
    }

    // Returns 0 because no special contents, such as file descriptors, are written.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        val actions = actions
        // A null list writes only 0. An empty list writes 1 and then 0, so null and empty remain
        // distinct after a round trip.
        if (actions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (action in actions) action.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name before the data, which lets readParcelable rebuild
        // the right Author subtype using the class loader.
        parcel.writeParcelable(author, flags)
        chat.writeToParcel(parcel, flags)
        parcel.writeString(content)
        // editedAt and deletedAt are nullable, and LocalDateTimeParceler.create reads each one
        // back in this same order.
        with(LocalDateTimeParceler) {
            editedAt.write(parcel, flags)
            deletedAt.write(parcel, flags)
        }
        parcel.writeParcelable(deletedBy, flags)
        val error = error
        if (error == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isPrivate) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeParcelable(quote, flags)
        val reactions = reactions
        if (reactions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reactions.size)
            for (reaction in reactions) reaction.writeToParcel(parcel, flags)
        }
        status.writeToParcel(parcel, flags)
        // time is non-null here, so the matching read asserts the result with !!.
        with(LocalDateTimeParceler) {
            time.write(parcel, flags)
        }
        type.writeToParcel(parcel, flags)
        // Although excluded from JSON, uid and errorMessage are written last and read last, so
        // they survive parceling.
        parcel.writeString(uid)
        parcel.writeString(errorMessage)
    }
}
