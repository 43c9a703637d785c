package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.mg.chat.message.MessageType
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.customer.MgCustomer
import com.telravia.mobile.model.mg.chat.message.BasicMessageShort
import com.telravia.mobile.model.mg.chat.message.MessageShort
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.tags.ChatTag
import com.telravia.mobile.model.mg.filter.ChatTagsFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.mg.filter.MessagesFilter
import com.telravia.mobile.model.mg.filter.MutateChatsFilter
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Chats, messages and users of the chat gateway. */
interface MGRepository {
    /** The number of chats with unread messages. */
    val unreadChatCounter: StateFlow<Int>

    /** Asks the gateway again how many chats have unread messages, for [unreadChatCounter]. */
    suspend fun refreshUnreadChatCounter()

    /** Whether chats were available at the previous check. */
    var wasMgEnabled: Boolean

    fun channelPagingSource(): PagingSource<String, Channel>

    fun chatTagsPaged(filter: ChatTagsFilter?): Flow<PagingData<ChatTag>>

    fun chatUsersPaged(): Flow<PagingData<ChatUser>>

    suspend fun getChatById(chatId: String): Chat.Set1

    suspend fun createPrivateChat(userId: String): Chat.Set1?

    suspend fun editMessage(messageId: String, text: String): BasicMessageShort

    /** The chat customer [customerId] as the CRM knows it (its pinned CRM customer, the allowed actions). */
    suspend fun mgCustomer(customerId: String): MgCustomer.Set1

    /** Assigns the chats matching [filter] to [userId]; true when the gateway accepted it. */
    suspend fun assignChats(filter: MutateChatsFilter, userId: String, complete: Boolean): Boolean

    suspend fun assignDialog(dialogId: String, userId: String, assignCustomer: Boolean)

    suspend fun saveMessageToDb(message: Message, status: MessageQueueStatus)

    suspend fun readMessageFromDb(messageId: String): Message?

    /** Puts the messages whose send failed back in the local queue as ready, so they are sent again. */
    suspend fun requeueFailedMessages()

    /** Sends [text] to [chatId] as a text message; [uid] is the app's id of the queued copy. */
    suspend fun sendBasicMessage(chatId: String, uid: String, text: String, quoteMessageId: String? = null): BasicMessageShort

    /** Sends the files uploaded as [fileIds] to [chatId] as one message of [type] (IMAGE, FILE or AUDIO) with [note]. */
    suspend fun sendMediaMessage(chatId: String, type: MessageType, fileIds: List<String>, note: String?): MediaPayloadMessage

    /** Sends the card of the order in [message] to [chatId]. */
    suspend fun sendOrderMessage(chatId: String, message: OrderMessage): MessageShort

    /** Sends the card of the product in [message] to [chatId]. */
    suspend fun sendProductMessage(chatId: String, message: ProductMessage): MessageShort

    /** Marks the message and those before it read; true when the gateway accepted it. */
    suspend fun markMessageRead(messageId: String): Boolean

    /** Deletes a sent message at the chat gateway; the answer is the message as deleted. */
    suspend fun deleteMessage(messageId: String): Message

    /** Closes a dialog of a chat at the chat gateway. */
    suspend fun closeDialog(dialogId: String)

    /** The number of chats the chat list shows for [filter] (the filter screen's submit label). */
    suspend fun chatsCount(filter: ChatsFilter): Int

    /** The chats [filter] keeps, a page per gateway cursor (the chat list). */
    fun chatsPagingSource(filter: ChatsFilter): PagingSource<String, Chat.Set1>

    /** Marks chat [chatId] unread ([unread]) or read. */
    suspend fun markChat(chatId: String, unread: Boolean)

    /**
     * Blocks ([block]) or unblocks the chat customer [customerId] at the gateway; the chats learn
     * the customer's new state from the customer event.
     */
    suspend fun toggleCustomerBlock(customerId: String, block: Boolean)

    /** Marks the chats [filter] names unread or read; true when the gateway accepted it. */
    suspend fun markChats(filter: MutateChatsFilter, unread: Boolean): Boolean

    /** Closes the dialogs of the chats [filter] names; true when the gateway accepted it. */
    suspend fun closeChats(filter: MutateChatsFilter): Boolean

    /** Deletes the chats [filter] names; true when every one of them was deleted. */
    suspend fun deleteChats(filter: MutateChatsFilter): Boolean

    /** A page of [first] messages of a chat after the cursor [after], newest first. */
    suspend fun messages(filter: MessagesFilter, after: String?, first: Int): Connection<Message>
}
