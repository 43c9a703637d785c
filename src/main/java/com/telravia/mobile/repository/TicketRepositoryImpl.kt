/*
 * Talks to the support ticket GraphQL service for the signed-in account. It creates, edits and
 * closes tickets, posts and marks messages, uploads attachments, and pages through tickets,
 * messages, reasons and categories. Each network call goes through appServiceProvider.get(), and
 * most calls switch to Dispatchers.IO first. The unread ticket count lives in a StateFlow with a
 * one-minute expiry, which refreshUnreadTicketsCount respects and closeTicket bypasses. Status
 * groups are cached in memory until clearTicketStatuses, and the id of a delete-account ticket is
 * stored in the settings preferences for each technical host.
 */
package com.telravia.mobile.repository

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.util.Base64
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.CreateTicketMutation
import com.telravia.mobile.data.webservice.graphql.mutation.UploadMessageDocumentsMutation
import com.telravia.mobile.data.webservice.graphql.mutation.input.CreateTicketInput
import com.telravia.mobile.data.webservice.graphql.mutation.input.UploadMessageDocumentsInput
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.CloseTicketMutation
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.CreateTicketMessageMutation
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.EditTicketMutation
import com.telravia.mobile.data.webservice.graphql.mutation.ticket.MarkTicketMessageMutation
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketCategoriesQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketFilterInput
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketMessagesQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketReasonsQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketStatusGroupsQuery
import com.telravia.mobile.data.webservice.graphql.query.ticket.TicketsQuery
import com.telravia.mobile.data.webservice.paging.tickets.ConnectionPagingSource
import com.telravia.mobile.data.webservice.paging.tickets.TicketMessagesPagingSource
import com.telravia.mobile.data.webservice.paging.tickets.TicketsPagingSource
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.filter.MessageFilter
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.ticket.Mark
import com.telravia.mobile.model.ticket.Message
import com.telravia.mobile.model.ticket.ReadType
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketMark
import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.model.ticket.TicketStatusGroup
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * appName is used only to build messageAppInfo and is not kept as a field.
 */
class TicketRepositoryImpl(
    private val application: Application,
    private val appServiceProvider: AppServiceProvider,
    private val messagesPagingSourceFactory: TicketMessagesPagingSource.Factory,
    private val ticketsPagingSourceFactory: TicketsPagingSource.Factory,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val settingsSharedPreferences: SharedPreferences,
    private val hostRepository: HostRepository,
    private val isTicketClosedUseCase: IsTicketClosedUseCase,
    appName: String,
) : TicketRepository {

    /**
     * Starts at LocalDateTime.MIN, so the first refreshUnreadTicketsCount always fetches; after
     * that, fetchUnreadTicketsCount moves it to one minute past its last successful fetch.
     */
    private var unreadTicketsCountCacheExpirationDateTime: LocalDateTime = LocalDateTime.MIN

    /**
     * Holds the last fetched unread count. It is 0 until the first fetch succeeds, and also when
     * the server gives no total.
     */
    override val unreadTicketsCount = MutableStateFlow(0)

    // Appended to every message of a newly created ticket
    override val messageAppInfo =
        "---\n" + "Android " + Build.VERSION.RELEASE + "\n" + appName + " 5.5.7"

    /**
     * Builds the input by position, sends CreateTicketMutation and unwraps the result; the !!
     * throws a NullPointerException when the payload or its ticket is null. This overload passes
     * no updatePRM or sendConsultantInfo value.
     */
    override suspend fun createTicket(
        activateSupportAccount: Boolean,
        additionalSubject: String?,
        subject: String?,
        ticketReason: TicketReason?,
        message: String
    ): Ticket = withContext(Dispatchers.IO) {
        val ticket = CreateTicketInput(
            activateSupportAccount,
            additionalSubject,
            subject,
            ticketReason?.id,
            "$message\n$messageAppInfo"
        ).run(::CreateTicketMutation)
            .run { appServiceProvider.get().createTicket(this) }
            .createTicket!!
            .ticket!!
        ticket
    }

    override suspend fun hasDeleteAccountTicket(): Boolean {
        // Uses the same key format as saveDeleteAccountTicket, so a ticket saved under one
        // technical host is not found under another.
        val key = "KEY_DELETE_ACCOUNT_TICKET_" + hostRepository.getTechnicalHost()
        // With nothing saved, the answer is false without any network call.
        val ticketId = settingsSharedPreferences.getString(key, null) ?: return false
        // The saved ticket only counts while it is still open
        return withContext(Dispatchers.IO) {
            // ticket does not switch dispatchers itself, hence the IO context here; its
            // NoSuchElementException for a missing ticket propagates out of this method.
            val ticket = ticket(ticketId)
            !IsTicketClosedUseCase.execute(ticket)
        }
    }

    override suspend fun refreshUnreadTicketsCount() {
        // Example: after a fetch at time t, the expiry is t plus one minute, so calls before then
        // return at once and leave unreadTicketsCount unchanged.
        if (LocalDateTime.now().isBefore(unreadTicketsCountCacheExpirationDateTime)) return
        withContext(Dispatchers.IO) { fetchUnreadTicketsCount() }
    }

    override fun saveDeleteAccountTicket(ticket: Ticket) {
        val key = "KEY_DELETE_ACCOUNT_TICKET_" + hostRepository.getTechnicalHost()
        // apply writes to disk asynchronously, but the in-memory preferences hold the new id at
        // once, so a following hasDeleteAccountTicket finds it.
        settingsSharedPreferences.edit().putString(key, ticket.id).apply()
    }

    override suspend fun createTicket(
        sendConsultantInfo: Boolean,
        additionalSubject: String?,
        mainSubject: String?,
        reason: TicketReason?,
        message: String,
        updatePRM: Boolean,
    ): Ticket = withContext(Dispatchers.IO) {
        // takeIf maps false to null, so a false flag is sent as null and only true is sent as a
        // value; messageAppInfo is appended to the message after a newline.
        CreateTicketInput(
            activateSupportAccount = false,
            additionalSubject = additionalSubject,
            subject = mainSubject,
            reasonId = reason?.id,
            message = "$message\n$messageAppInfo",
            updatePRM = updatePRM.takeIf { it },
            sendConsultantInfo = sendConsultantInfo.takeIf { it },
        ).let { appServiceProvider.get().createTicket(CreateTicketMutation(it)) }
            .createTicket!!
            .ticket!!
    }

    /**
     * Delegates with sendConsultantInfo false (so it is sent as null), no additional subject and
     * no reason.
     */
    override suspend fun createTicket(subject: String?, text: String, updatePRM: Boolean): Ticket =
        createTicket(false, null, subject, null, text, updatePRM)

    override suspend fun editTicket(ticketId: String, mark: TicketMark?, comment: String?): Ticket =
        withContext(Dispatchers.IO) {
            // A null mark is sent as a null mark value, and comment may be null as well.
            appServiceProvider.get().editTicket(EditTicketMutation(ticketId, mark?.value, comment))
                .editTicket!!
                .ticket!!
        }

    override suspend fun closeTicket(ticketId: String): Ticket = withContext(Dispatchers.IO) {
        appServiceProvider.get().closeTicket(CloseTicketMutation(ticketId))
            .closeTicket!!
            .ticket!!
            .also { refreshUnreadTicketsCountNow() }
    }

    /** The account's tickets matching [filter], newest first. */
    fun getTickets(filter: TicketFilter?): Flow<PagingData<Ticket>> =
        Pager(PagingConfig(PAGE_SIZE)) { ticketsPagingSourceFactory.create(filter) }.flow

    /**
     * Each call makes a new Pager, which asks the factory for a fresh source on every
     * invalidation, because a PagingSource cannot be reused.
     */
    override fun getMessages(filter: MessageFilter): Flow<PagingData<Message>> =
        Pager(PagingConfig(PAGE_SIZE)) { messagesPagingSourceFactory.create(filter) }.flow

    override suspend fun createMessage(ticketId: String, message: String, lastMessageId: String?): List<Message> =
        withContext(Dispatchers.IO) {
            val service = appServiceProvider.get()
            val created = service.createTicketMessage(CreateTicketMessageMutation(ticketId, message))
                .createTicketMessage!!
                .message!!
            // The conversation comes newest first; what lies before the last known message is new,
            // the created message included. The answer lists it oldest first.
            val newest = service.ticketMessages(TicketMessagesQuery(ticketId, null, PAGE_SIZE))
                .ticketMessages.node.orEmpty()
            // Example: a first page [m9, m8, m7] with lastMessageId m7 gives [m9, m8], reversed to
            // [m8, m9]. A null lastMessageId, or one not on the first page, keeps the whole page
            // of up to PAGE_SIZE messages.
            val newMessages = newest.takeWhile { it.id != lastMessageId }.reversed()
            // If the page is empty or starts with lastMessageId, the created message alone is
            // returned.
            newMessages.ifEmpty { listOf(created) }
        }

    override suspend fun markMessage(messageId: String, mark: Mark?) {
        withContext(Dispatchers.IO) {
            // The mutation's result is not read.
            appServiceProvider.get().markTicketMessage(MarkTicketMessageMutation(messageId, mark))
        }
    }

    override suspend fun uploadMessageDocuments(messageId: String?, files: List<Uri>) {
        // Nothing to attach, or no message to attach it to
        if (messageId == null || files.isEmpty()) return
        withContext(Dispatchers.IO) {
            // Every file is read whole into memory and Base64-encoded with NO_WRAP, so the content
            // has no line breaks; all documents then go in one mutation.
            val documents = files.map { uri ->
                val contentResolver = application.contentResolver
                // openInputStream can return null. The !! turns that into a NullPointerException,
                // which stops the whole upload before anything is sent.
                val bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                UploadMessageDocumentsInput.Document(
                    fileName = fileName(uri),
                    mimeType = contentResolver.getType(uri),
                    content = Base64.encodeToString(bytes, Base64.NO_WRAP),
                )
            }
            appServiceProvider.get().uploadMessageDocuments(
                UploadMessageDocumentsMutation(UploadMessageDocumentsInput(messageId, documents))
            )
        }
    }

    private fun fileName(uri: Uri): String =
        application.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment
            ?: uri.toString()

    override suspend fun ticketReasons(): List<TicketReason> = withContext(Dispatchers.IO) {
        // Returns only the first page, at most PAGE_SIZE reasons; ticketReasonsPagingSource pages
        // further.
        appServiceProvider.get().ticketReasons(TicketReasonsQuery(first = PAGE_SIZE)).ticketReasons.node.orEmpty()
    }

    /**
     * The lambda passes the after and first values it receives from ConnectionPagingSource into
     * the query, together with the filter, and returns the resulting connection.
     */
    override fun ticketReasonsPagingSource(filter: String?): PagingSource<String, TicketReason> =
        ConnectionPagingSource(logExceptionUseCase) { after, first ->
            appServiceProvider.get().ticketReasons(TicketReasonsQuery(after, first, filter)).ticketReasons
        }

    // The categories come as one list, so they make a single page.
    override fun ticketCategoriesPagingSource(filter: String?): PagingSource<String, String> =
        ConnectionPagingSource(logExceptionUseCase) { _, _ ->
            val categories = appServiceProvider.get().ticketCategories(TicketCategoriesQuery(filter)).ticketCategories
            // Both paging arguments are ignored, so every load returns the same full list,
            // narrowed only by filter and wrapped as a mutable copy.
            com.telravia.mobile.model.connection.Connection(categories.toMutableList())
        }

    /**
     * In-memory cache; null means the groups have not been fetched yet or were cleared by
     * clearTicketStatuses.
     */
    private var ticketStatusGroups: List<TicketStatusGroup>? = null

    /**
     * Returns the cache when it is set; otherwise it fetches on IO and stores the result. Two
     * calls made before the first result arrives both fetch.
     */
    override suspend fun ticketStatusGroups(): List<TicketStatusGroup> =
        ticketStatusGroups ?: withContext(Dispatchers.IO) {
            appServiceProvider.get().ticketStatusGroups(TicketStatusGroupsQuery()).ticketStatusGroups
        }.also { ticketStatusGroups = it }

    override fun clearTicketStatuses() {
        // The next ticketStatusGroups call queries the server again.
        ticketStatusGroups = null
    }

    /** One ticket by id; throws when the account has no such ticket. */
    suspend fun ticket(ticketId: String): Ticket =
        appServiceProvider.get().ticket(TicketQuery(ticketId)).ticket
            ?: throw NoSuchElementException("No ticket $ticketId")

    /**
     * Because the expiry is reset first, a failed fetch leaves it at MIN, so the next
     * refreshUnreadTicketsCount queries again instead of waiting out an old window.
     */
    private suspend fun refreshUnreadTicketsCountNow() {
        unreadTicketsCountCacheExpirationDateTime = LocalDateTime.MIN
        fetchUnreadTicketsCount()
    }

    // The count is asked for again at most once a minute (see refreshUnreadTicketsCount).
    private suspend fun fetchUnreadTicketsCount() {
        // first = 0 requests no ticket nodes, only the total count of unread ones; a null total
        // counts as 0.
        val unread = appServiceProvider.get().tickets(
            TicketsQuery(first = 0, filter = TicketFilterInput(read = ReadType.UNREAD))
        ).tickets.totalCount ?: 0
        unreadTicketsCount.value = unread
        // Set only after a successful fetch, so a failed fetch leaves the previous expiry in
        // place.
        unreadTicketsCountCacheExpirationDateTime = LocalDateTime.now().plusMinutes(1)
    }

    private companion object {
        /**
         * Page size used by both Pagers, by the first-page message lookup in createMessage and by
         * ticketReasons.
         */
        const val PAGE_SIZE = 20
    }
}
