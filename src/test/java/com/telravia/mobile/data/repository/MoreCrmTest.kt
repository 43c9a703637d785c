package com.telravia.mobile.data.repository

import com.squareup.moshi.Moshi
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.AttachmentsQuery
import com.telravia.mobile.model.other.AttachEntity
import android.net.Uri
import java.io.File
import com.telravia.mobile.data.webservice.paging.notifications.NotificationsPagingSource
import com.telravia.mobile.data.webservice.paging.notifications.UserGroupsPagingSource
import androidx.paging.PagingSource
import com.telravia.mobile.model.customfield.CustomFieldValueElement
import com.telravia.mobile.model.notification.CustomerNotification
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.model.notification.OrderNotification
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.repository.TicketRepositoryImpl
import com.telravia.mobile.data.webservice.paging.tickets.TicketMessagesPagingSource
import com.telravia.mobile.data.webservice.paging.tickets.TicketsPagingSource
import com.telravia.mobile.model.filter.MessageFilter
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.repository.YearResultsRepositoryImpl
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.model.ticket.Mark
import com.telravia.mobile.model.ticket.TicketMark
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The More tab's jobs against the CRM stand-in: the notification centre (M3) and order files (F2). */
@RunWith(AppTestRunner::class)
class MoreCrmTest {

    private lateinit var crm: CrmServer
    private val session = CrmSession()

    @Before
    fun setUp() {
        crm = CrmServer().start()
    }

    @After
    fun tearDown() {
        crm.shutdown()
    }

    @Test
    fun `M3 the notifications come as their kinds and one marked read leaves none unread`() = runBlocking {
        session.signIn()
        val provider = session.appServiceProvider()
        // This has the same wiring as notificationsRepository below: the real provider, a
        // user-groups factory that throws, the notifications-test preferences, and a
        // LogExceptionUseCase built from an empty list.
        val repository = NotificationsRepositoryImpl(
            provider,
            object : UserGroupsPagingSource.Factory { override fun create() = throw UnsupportedOperationException() },
            RuntimeEnvironment.getApplication().getSharedPreferences("notifications-test", 0),
            LogExceptionUseCase(emptyList()),
        )

        // The list as the repository's paging source reads it through the app's own Moshi.
        val page = NotificationsPagingSource(provider, LogExceptionUseCase(emptyList()), NotificationsFilter())
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        // An Error result is rethrown so that the test shows its cause, rather than failing at the
        // cast to Page.
        if (page is PagingSource.LoadResult.Error) throw page.throwable
        val notifications = (page as PagingSource.LoadResult.Page).data
        val first = notifications.first { it.id == "1" } as OrderNotification
        assertEquals(NotificationType.ORDER_NEW, first.type)
        assertEquals("1", first.order?.id)
        // A customer's custom field value comes as its union kind: here a scalar.
        val customer = (notifications.first { it.id == "3" } as CustomerNotification).customer!!
        val sourceNote = customer.customFields!!.single { it.code == "source_note" }
        assertEquals(CustomFieldValueElement.Scalar("Fair"), sourceNote.valueElement)
        // value gives the same scalar as text.
        assertEquals("Fair", sourceNote.value)

        repository.refreshUnreadNotificationsCount()
        // Exactly one notification starts unread; the count is read right after markAsRead,
        // without another refresh, and must be 0.
        assertEquals(1, repository.unreadNotificationsCount.value)
        repository.markAsRead("1")
        assertEquals(0, repository.unreadNotificationsCount.value)
    }

    private fun notificationsRepository(provider: AppServiceProvider) = NotificationsRepositoryImpl(
        provider,
        object : UserGroupsPagingSource.Factory { override fun create() = throw UnsupportedOperationException() },
        RuntimeEnvironment.getApplication().getSharedPreferences("notifications-test", 0),
        LogExceptionUseCase(emptyList()),
    )

    /**
     * Returns the messages on the first page, up to 20, of the notifications listed for the
     * signed-in session.
     */
    private suspend fun notificationMessages(provider: AppServiceProvider): List<String?> {
        val page = NotificationsPagingSource(provider, LogExceptionUseCase(emptyList()), NotificationsFilter())
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        if (page is PagingSource.LoadResult.Error) throw page.throwable
        return (page as PagingSource.LoadResult.Page).data.map { it.message }
    }

    @Test
    fun `M4 a notification sent to a group is listed for its users only`() = runBlocking {
        session.signIn()
        val provider = session.appServiceProvider()
        val repository = notificationsRepository(provider)

        // The admin is in the managers' group (1), not in the warehouse's (2).
        assertTrue(repository.createCustomNotification(listOf("2"), "Stock count at five"))
        assertTrue(repository.createCustomNotification(listOf("1"), "Meeting at ten"))
        // A message of only spaces is refused, and the call returns false.
        assertFalse(repository.createCustomNotification(listOf("1"), "  "))

        val messages = notificationMessages(provider)
        assertTrue("Meeting at ten" in messages)
        // Only group 1's message reaches the admin.
        assertFalse("Stock count at five" in messages)
        repository.refreshUnreadNotificationsCount()
        // The count is 2: the one notification that starts unread, plus the new group 1 message.
        assertEquals(2, repository.unreadNotificationsCount.value)

        // Each user of the groups holds a copy of their own: the manager (in both groups) gets
        // both, and the admin marking all read leaves the manager's unread.
        repository.editNotifications(null, true)
        repository.refreshUnreadNotificationsCount()
        assertEquals(0, repository.unreadNotificationsCount.value)
        val managers = crm.store.list("notifications").filter { it["userId"] == "2" }
        assertEquals(setOf("Meeting at ten", "Stock count at five"), managers.map { it["message"] }.toSet())
        assertTrue(managers.all { it["read"] == false && it["type"] == "CUSTOM_MESSAGE" })
        // User 3, in the warehouse group only, has just that group's message.
        assertEquals(listOf("Stock count at five"), crm.store.list("notifications").filter { it["userId"] == "3" }.map { it["message"] })
    }

    /**
     * Built with real ticket and message paging sources over the given provider, the tickets-test
     * preferences, and CrmServer.NAME as host.
     */
    private fun ticketRepository(provider: AppServiceProvider) = TicketRepositoryImpl(
        RuntimeEnvironment.getApplication(),
        provider,
        object : TicketMessagesPagingSource.Factory {
            override fun create(filter: MessageFilter) = TicketMessagesPagingSource(provider, LogExceptionUseCase(emptyList()), filter)
        },
        object : TicketsPagingSource.Factory {
            override fun create(filter: TicketFilter?) = TicketsPagingSource(provider, LogExceptionUseCase(emptyList()), filter)
        },
        LogExceptionUseCase(emptyList()),
        RuntimeEnvironment.getApplication().getSharedPreferences("tickets-test", 0),
        object : HostRepository {
            override fun getTechnicalHost(): String = CrmServer.NAME
            override fun loadTechnicalHost(host: String): String? = null
        },
        IsTicketClosedUseCase(),
        "Telravia",
    )

    @Test
    fun `M8 a created ticket is listed and M10 its conversation takes a reply`() = runBlocking {
        session.signIn()
        val provider = session.appServiceProvider()
        val repository = ticketRepository(provider)

        val ticket = repository.createTicket("Delivery prices", "The tariffs do not load", false)
        assertEquals("Delivery prices", ticket.subject)
        val page = TicketsPagingSource(provider, LogExceptionUseCase(emptyList()), null)
            .load(PagingSource.LoadParams.Refresh(null, 20, false))
        if (page is PagingSource.LoadResult.Error) throw page.throwable
        // The new ticket must appear on the first page with its subject.
        assertTrue((page as PagingSource.LoadResult.Page).data.any { it.id == ticket.id && it.subject == "Delivery prices" })

        // A reply comes back as the newest message of the ticket's conversation.
        val added = repository.createMessage(ticket.id, "Here is a screenshot", null)
        // createMessage returns the conversation's messages, newest last.
        assertEquals("Here is a screenshot", added.last().text)

        // Support's answer is marked, and the closed ticket is rated with a comment.
        repository.markMessage("2", Mark.POSITIVE)
        assertEquals("POSITIVE", crm.store.find("ticketMessages", "2")!!["mark"])
        repository.closeTicket(ticket.id)
        val rated = repository.editTicket(ticket.id, TicketMark.FIVE, "Quick help")
        // TicketMark.FIVE is read back as the number 5.
        assertEquals(5, rated.mark)
        assertEquals("Quick help", rated.comment)
    }

    @Test
    fun `M6 a delete-account request counts until its ticket is closed and M7 the status filter follows`() = runBlocking {
        session.signIn()
        val provider = session.appServiceProvider()
        val repository = ticketRepository(provider)
        assertFalse(repository.hasDeleteAccountTicket())

        // Takes the first of the reasons the CRM offers; first throws if there are none.
        val reason = repository.ticketReasons().first()
        val ticket = repository.createTicket(false, null, "Delete my account", reason, "Please delete the account", false)
        // Saving the ticket is what hasDeleteAccountTicket checks next, and it counts while the
        // ticket is open.
        repository.saveDeleteAccountTicket(ticket)
        assertTrue(repository.hasDeleteAccountTicket())

        // Returns the ids on the first page of tickets in one status group.
        suspend fun listed(status: TicketStatusGroup): List<String> {
            val page = TicketsPagingSource(provider, LogExceptionUseCase(emptyList()), TicketFilter(status = status))
                .load(PagingSource.LoadParams.Refresh(null, 20, false))
            if (page is PagingSource.LoadResult.Error) throw page.throwable
            return (page as PagingSource.LoadResult.Page).data.map { it.id }
        }
        assertTrue(ticket.id in listed(TicketStatusGroup.OPEN))

        repository.closeTicket(ticket.id)
        // Closing the ticket alone ends the count, with no further save.
        assertFalse(repository.hasDeleteAccountTicket())
        assertTrue(ticket.id in listed(TicketStatusGroup.CLOSED))
        assertFalse(ticket.id in listed(TicketStatusGroup.OPEN))
    }

    @Test
    fun `M12 the year's statistics load and a New-Year wish is kept`() = runBlocking {
        session.signIn()
        val repository = YearResultsRepositoryImpl(session.appServiceProvider(), RuntimeEnvironment.getApplication().getSharedPreferences("year-results-test", 0))

        assertTrue(repository.getYearResultsStatistics() != null)
        assertTrue(repository.addNewYearWish("More chats next year")!!.success)
        // single also checks that the fresh store holds exactly one wish.
        val wish = crm.store.list("newYearWishes").single()
        assertEquals("More chats next year", wish["text"])
        // The source is set to Mobile, although the test does not pass it.
        assertEquals("Mobile", wish["source"])
    }

    @Test
    fun `F2 an uploaded file is listed on its order`() = runBlocking {
        session.signIn()
        val provider = session.appServiceProvider()
        // The text paid in full is 12 bytes, which is the size the listing must report.
        val file = File.createTempFile("receipt", ".txt").apply { writeText("paid in full") }
        val repository = FileRepositoryImpl(RuntimeEnvironment.getApplication(), provider, LogExceptionUseCase(emptyList()))

        // getOrThrow rethrows the upload's failure, so the test fails with its cause.
        val uploaded = repository.uploadAttachment(AttachEntity.ORDER, "1", listOf(Uri.fromFile(file))).getOrThrow()

        assertEquals(1, uploaded.size)
        val listed = provider.get().attachments(AttachmentsQuery(orderId = "1")).attachments.node.orEmpty()
        val attachment = listed.first { it.id == uploaded[0].id }
        assertEquals(12L, attachment.file.size)
        assertTrue(listed.size >= 2)
    }

    @Test
    fun `F3 a deleted attachment leaves its order's list`() = runBlocking {
        session.signIn()
        val provider = session.appServiceProvider()
        val repository = FileRepositoryImpl(RuntimeEnvironment.getApplication(), provider, LogExceptionUseCase(emptyList()))
        val before = provider.get().attachments(AttachmentsQuery(orderId = "1")).attachments.node.orEmpty()
        val removed = before.first()

        repository.deleteAttachment(removed.id).getOrThrow()

        val after = provider.get().attachments(AttachmentsQuery(orderId = "1")).attachments.node.orEmpty()
        // Exactly one fewer, so only the chosen attachment was removed.
        assertEquals(before.size - 1, after.size)
        assertFalse(after.any { it.id == removed.id })
        // A second delete of the same attachment is reported as failed, not taken.
        assertTrue(repository.deleteAttachment(removed.id).isFailure)
    }
}
