/*
 * Serves the chat gateway's chats, messages, customers and users, plus a Room-backed queue of
 * messages waiting to be sent. Every remote call gets its service through mgServiceProvider.get()
 * at the moment of the call, and chat customers come through appServiceProvider instead. Bulk chat
 * operations take a MutateChatsFilter, which chatIds turns into explicit ids, paging through the
 * whole chat list when it is a filter. Calls that change read state refresh the unread counter
 * afterwards. Queued messages are keyed by uid, falling back to id. saveMessageToDb upserts them,
 * readyMessages streams the ready ones, requeueFailedMessages marks failed ones ready again, and
 * deleteMessagesFromDb removes sent ones.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.MediaMessageInput
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendMediaMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendOrderMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendProductMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.CostInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.OrderMessageInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.ProductMessageInput
import com.telravia.mobile.model.mg.chat.message.MessageShort
import com.telravia.mobile.model.mg.chat.message.OrderMessage
import com.telravia.mobile.model.mg.chat.message.ProductMessage
import com.telravia.mobile.model.mg.chat.message.MessageType
import com.telravia.mobile.model.mg.chat.message.MediaPayloadMessage
import com.telravia.mobile.data.webservice.graphql.mutation.mg.BlockCustomerMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.UnblockCustomerMutation
import android.content.SharedPreferences
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.entity.MgPendingMessage
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.AssignChatsInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.AssignInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.CloseChatsInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.CreatePrivateChatInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.DeleteChatsInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.EditTextMessageInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.MarkChatInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.MarkChatsInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.mg.TextMessageInput
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AssignChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.AssignDialogMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.CloseChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.CloseDialogMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.CreatePrivateChatMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.DeleteChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.EditMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkChatMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkChatsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.MarkReadMutation
import com.telravia.mobile.data.webservice.graphql.mutation.mg.SendBasicMessageMutation
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsBatchFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.ChatsFilterDto
import com.telravia.mobile.data.webservice.graphql.query.input.filter.mg.MessagesFilterDto
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatsCountQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.ChatsQuery
import com.telravia.mobile.data.webservice.graphql.query.mg.MessagesQuery
import com.telravia.mobile.data.webservice.graphql.query.customer.MgCustomerQuery
import com.telravia.mobile.model.mg.customer.MgCustomer
import com.telravia.mobile.data.webservice.mg.MGServiceProvider
import com.telravia.mobile.data.webservice.paging.chats.ChannelsPagingSource
import com.telravia.mobile.data.webservice.paging.chats.ChatTagsPagingSource
import com.telravia.mobile.data.webservice.paging.chats.ChatsPagingSource
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.model.connection.Connection
import com.telravia.mobile.model.mg.chat.Chat
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.customer.Customer
import com.telravia.mobile.model.mg.chat.message.BasicMessageShort
import com.telravia.mobile.model.mg.chat.message.Message
import com.telravia.mobile.model.mg.chat.tags.ChatTag
import com.telravia.mobile.model.mg.filter.ChatTagsFilter
import com.telravia.mobile.model.mg.filter.ChatUserFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.mg.filter.MessagesFilter
import com.telravia.mobile.model.mg.filter.MutateChatsFilter
import com.telravia.mobile.model.room.MessageQueueStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Chats, messages and users of the chat gateway, with the local queue of messages not yet sent.
 */
class MGRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val mgServiceProvider: MGServiceProvider,
    private val appDatabase: AppDatabase,
    private val channelsPagingSourceFactory: ChannelsPagingSource.Factory,
    private val chatTagsPagingSourceFactory: ChatTagsPagingSource.Factory,
    private val chatUsersPagingSourceFactory: ChatTagsPagingSource.Factory,
    // The DI root passes a fourth source factory (its id 92); no member of the repository pages with it
    @Suppress("unused") private val chatUsersSearchPagingSourceFactory: ChatTagsPagingSource.Factory,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val settingsSharedPreferences: SharedPreferences,
) : MGRepository {

    /**
     * Holds 0 until refreshUnreadChatCounter first runs. After that it holds the total number of
     * chats matching the UNREAD type filter, not a count of messages.
     */
    private val _unreadChatCounter = MutableStateFlow(0)
    override val unreadChatCounter: StateFlow<Int> = _unreadChatCounter

    /**
     * Backed by the settings preferences. apply writes to disk asynchronously, but reads in the
     * same process see the new value at once.
     */
    override var wasMgEnabled: Boolean
        get() = settingsSharedPreferences.getBoolean(KEY_WAS_MG_ENABLED, false)
        set(value) = settingsSharedPreferences.edit().putBoolean(KEY_WAS_MG_ENABLED, value).apply()

    /**
     * Makes a new source on each call, since a paging source that has been invalidated cannot be
     * reused.
     */
    override fun channelPagingSource(): PagingSource<String, Channel> = channelsPagingSourceFactory.create()

    /**
     * Loads pages of 20. Every source the Pager creates uses the same filter, and a null filter is
     * passed to the factory unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun chatTagsPaged(filter: ChatTagsFilter?): Flow<PagingData<ChatTag>> =
        Pager(PagingConfig(PAGE_SIZE)) { chatTagsPagingSourceFactory.create(filter) }.flow
            .map { it as PagingData<ChatTag> }

    /**
     * Lists only active users (isActive = true), in pages of 20.
     */
    @Suppress("UNCHECKED_CAST")
    override fun chatUsersPaged(): Flow<PagingData<ChatUser>> =
        Pager(PagingConfig(PAGE_SIZE)) { chatUsersPagingSourceFactory.create(ChatUserFilter(isActive = true)) }.flow
            .map { it as PagingData<ChatUser> }

    /**
     * A missing chat is thrown as NoSuchElementException, whereas createPrivateChat returns null
     * in that case.
     */
    override suspend fun getChatById(chatId: String): Chat.Set1 =
        mgServiceProvider.get().chat(ChatQuery(chatId)).chat
            ?: throw NoSuchElementException("No chat $chatId")

    /**
     * Returns null when the mutation answers with no payload or no chat.
     */
    override suspend fun createPrivateChat(userId: String): Chat.Set1? =
        mgServiceProvider.get().createPrivateChat(CreatePrivateChatMutation(CreatePrivateChatInput(userId)))
            .createPrivateChat?.chat

    override suspend fun deleteMessage(messageId: String): Message =
        mgServiceProvider.get().deleteMessage(DeleteMessageMutation(messageId)).deleteMessage

    override suspend fun closeDialog(dialogId: String) {
        mgServiceProvider.get().closeDialog(CloseDialogMutation(dialogId))
    }

    override suspend fun editMessage(messageId: String, text: String): BasicMessageShort =
        mgServiceProvider.get().editMessage(EditMessageMutation(EditTextMessageInput(messageId, text))).editMessage

    /**
     * A null customer from the CRM service becomes an IllegalStateException carrying the id.
     */
    override suspend fun mgCustomer(customerId: String): MgCustomer.Set1 =
        checkNotNull(appServiceProvider.get().mgCustomer(MgCustomerQuery(customerId)).mgCustomer) { "No chat customer $customerId" }

    /**
     * Both branches build the same input, with null as the second argument. In the Filter branch,
     * chatIds first pages through every matching chat. The result is true only when success is
     * exactly true, so a null payload or null success gives false.
     */
    override suspend fun assignChats(filter: MutateChatsFilter, userId: String, complete: Boolean): Boolean {
        val input = when (filter) {
            is MutateChatsFilter.Ids -> AssignChatsInput(complete, null, filter.ids, userId)
            is MutateChatsFilter.Filter -> AssignChatsInput(
                complete,
                null,
                chatIds(filter),
                userId,
            )
        }
        return mgServiceProvider.get().assignChats(AssignChatsMutation(input)).assignChats?.success == true
    }

    override suspend fun assignDialog(dialogId: String, userId: String, assignCustomer: Boolean) {
        mgServiceProvider.get().assignDialog(AssignDialogMutation(AssignInput(assignCustomer, dialogId, userId)))
    }

    /**
     * The key is the uid when the message has one, otherwise the server id. A message queued
     * before it got a server id is therefore found again by its uid. The row is inserted when
     * absent and updated otherwise.
     */
    override suspend fun saveMessageToDb(message: Message, status: MessageQueueStatus) {
        val dao = appDatabase.mgPendingMessagesDao()
        val pending = MgPendingMessage(message.uid ?: message.id, message.chat.id, message, status)
        if (dao.getMessage(pending.id) == null) dao.insert(pending) else dao.update(pending)
    }

    /**
     * Looks up by the same key, so callers must pass the uid when the message has one.
     */
    override suspend fun readMessageFromDb(messageId: String): Message? =
        appDatabase.mgPendingMessagesDao().getMessage(messageId)?.message

    /** The chats that have messages in the local queue, again each time the queue changes. */
    fun pendingChatIds(): Flow<List<String>> = appDatabase.mgPendingMessagesDao().observeChatIds()

    /**
     * The queued messages of [chatId] that are ready to be sent, each once, as the queue fills. A
     * message leaves the taken set when it leaves the queue or stops being ready (it failed), so a
     * retry that marks it ready again sends it again.
     */
    fun readyMessages(chatId: String): Flow<Message> = flow {
        // The taken set lasts for one collection only, so a new collector emits every ready
        // message again. Example: A and B ready emits A and B; A then marked FAILED leaves taken
        // as {B}; A ready again emits A once more.
        val taken = mutableSetOf<String>()
        appDatabase.mgPendingMessagesDao().observeMessages(chatId).collect { rows ->
            val ready = rows.filter { it.queueStatus == MessageQueueStatus.READY_TO_BE_SENT }
            // Forgets ids that left the queue or are no longer ready.
            taken.retainAll(ready.map { it.id }.toSet())
            // add returns false for ids already taken, so only newly ready messages are emitted,
            // in the order of the rows.
            ready.filter { taken.add(it.id) }.forEach { emit(it.message) }
        }
    }

    override suspend fun requeueFailedMessages() {
        val dao = appDatabase.mgPendingMessagesDao()
        // Issues one status update per failed row.
        dao.getMessages(MessageQueueStatus.FAILED).forEach { dao.updateStatus(MessageQueueStatus.READY_TO_BE_SENT, it.id) }
    }

    /** Takes sent messages out of the local queue. */
    suspend fun deleteMessagesFromDb(messages: List<Message>) {
        // Uses the same uid-or-id key as saveMessageToDb, so passing the messages as they were
        // queued removes their rows.
        appDatabase.mgPendingMessagesDao().deleteByIds(messages.map { it.uid ?: it.id })
    }

    /**
     * Only the total count of the chats query is used, not its chats.
     */
    override suspend fun chatsCount(filter: ChatsFilter): Int =
        mgServiceProvider.get().chatsCount(ChatsCountQuery(ChatsFilterDto(filter))).chats.totalCount

    /**
     * Exceptions from chatsCount propagate, so callers such as markChat throw even after their
     * mutation has succeeded.
     */
    override suspend fun refreshUnreadChatCounter() {
        _unreadChatCounter.value = chatsCount(ChatsFilter(type = ChatsFilter.ChatType.UNREAD))
    }

    /**
     * Sends the text with the quoted message id, which may be null.
     */
    override suspend fun sendBasicMessage(chatId: String, uid: String, text: String, quoteMessageId: String?): BasicMessageShort =
        mgServiceProvider.get()
            .sendBasicMessage(SendBasicMessageMutation(TextMessageInput(chatId, text, quoteMessageId)))
            .sendBasicMessage

    override suspend fun sendMediaMessage(chatId: String, type: MessageType, fileIds: List<String>, note: String?): MediaPayloadMessage =
        mgServiceProvider.get()
            .sendMediaMessage(SendMediaMessageMutation(MediaMessageInput(chatId, type, fileIds, note)))
            .sendMediaMessage

    /**
     * The external id falls back to the order number, and to an empty string when both are null.
     * The cost value is converted to Double.
     */
    override suspend fun sendOrderMessage(chatId: String, message: OrderMessage): MessageShort =
        mgServiceProvider.get().sendOrderMessage(SendOrderMessageMutation(OrderMessageInput(chatId, message.externalId ?: message.number.orEmpty(),
            message.number, message.cost?.let { CostInput(it.value.toDouble(), it.currency) }))).sendOrderMessage

    override suspend fun sendProductMessage(chatId: String, message: ProductMessage): MessageShort =
        mgServiceProvider.get().sendProductMessage(SendProductMessageMutation(message.run {
            // Builds the input from the message's own fields; the cost is converted to a Double
            // value with its currency.
            ProductMessageInput(chatId, productId, name, article, img, url, unit, cost?.let { CostInput(it.value.toDouble(), it.currency) })
        })).sendProductMessage

    /**
     * Any Exception is logged and turned into false. This includes a failing counter refresh, so a
     * message that was marked read on the server can still return false.
     */
    override suspend fun markMessageRead(messageId: String): Boolean =
        try {
            mgServiceProvider.get().markRead(MarkReadMutation(messageId)).markRead.also { refreshUnreadChatCounter() }
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            false
        }

    /**
     * Builds a new source on each call, carrying the filter and the exception logger.
     */
    override fun chatsPagingSource(filter: ChatsFilter): PagingSource<String, Chat.Set1> =
        ChatsPagingSource(mgServiceProvider, logExceptionUseCase, filter)

    override suspend fun markChat(chatId: String, unread: Boolean) {
        mgServiceProvider.get().markChat(MarkChatMutation(MarkChatInput(chatId, unread)))
        refreshUnreadChatCounter()
    }

    /**
     * A null customer from either mutation throws IllegalStateException. The returned customer is
     * otherwise discarded.
     */
    override suspend fun toggleCustomerBlock(customerId: String, block: Boolean) {
        val service = mgServiceProvider.get()
        val customer = if (block) {
            service.blockCustomer(BlockCustomerMutation(customerId)).blockCustomer
        } else {
            service.unblockCustomer(UnblockCustomerMutation(customerId)).unblockCustomer
        }
        checkNotNull(customer) { "No chat customer $customerId" }
    }

    /**
     * The success flag is computed first, and the counter is refreshed whether the mutation
     * succeeded or not.
     */
    override suspend fun markChats(filter: MutateChatsFilter, unread: Boolean): Boolean {
        val ids = chatIds(filter)
        return (mgServiceProvider.get().markChats(MarkChatsMutation(MarkChatsInput(ids, unread))).markChats?.success == true)
            .also { refreshUnreadChatCounter() }
    }

    /**
     * Unlike markChats, this does not refresh the unread counter.
     */
    override suspend fun closeChats(filter: MutateChatsFilter): Boolean {
        val ids = chatIds(filter)
        return mgServiceProvider.get().closeChats(CloseChatsMutation(CloseChatsInput(ids))).closeChats?.success == true
    }

    /**
     * Returns true only when every requested id comes back as deleted. Example: requesting [a, b]
     * and getting [a] gives false. A null payload counts as an empty list, which gives false
     * unless no ids were requested.
     */
    override suspend fun deleteChats(filter: MutateChatsFilter): Boolean {
        val ids = chatIds(filter)
        val deleted = mgServiceProvider.get().deleteChats(DeleteChatsMutation(DeleteChatsInput(ids))).deleteChats
            ?.chats?.map { it.id }.orEmpty()
        return deleted.containsAll(ids)
    }

    override suspend fun messages(filter: MessagesFilter, after: String?, first: Int): Connection<Message> =
        mgServiceProvider.get().messages(MessagesQuery(MessagesFilterDto(filter), after, first)).messages.toConnection()

    /** The ids of the chats [filter] names: the picked ones, or every chat the list's filter keeps. */
    private suspend fun chatIds(filter: MutateChatsFilter): List<String> = when (filter) {
        is MutateChatsFilter.Ids -> filter.ids
        is MutateChatsFilter.Filter -> {
            // Requests pages of 100, following endCursor while hasNextPage is true. The loop stops
            // at a page without pageInfo, without a next page or without a cursor. Example: 250
            // matching chats take three requests returning 100, 100 and 50 ids.
            val ids = ArrayList<String>()
            val dto = ChatsFilterDto(filter.chatsFilter)
            var after: String? = null
            do {
                val page = mgServiceProvider.get().chats(ChatsQuery(dto, after, BATCH_PAGE_SIZE)).chats
                // A page with a null node list adds no ids.
                page.node.orEmpty().mapTo(ids) { it.id }
                after = page.pageInfo?.takeIf { it.hasNextPage }?.endCursor
            } while (after != null)
            ids
        }
    }

    private companion object {
        const val KEY_WAS_MG_ENABLED = "KEY_WAS_MG_ENABLED"
        /**
         * PAGE_SIZE is used for paged lists on screen; BATCH_PAGE_SIZE is used only for resolving
         * filters into ids.
         */
        const val PAGE_SIZE = 20
        const val BATCH_PAGE_SIZE = 100
    }
}
