/*
 * Runs the saved-filter storage on an in-memory Room AppDatabase, rebuilt for each test, whose
 * type converters come from a plain Moshi. The first test writes rows through the user filters DAO
 * and restores them with SavedFiltersLoader into a FilterRepositoryImpl. That repository's host,
 * user and logging dependencies are simple test objects. The second test edits saved chat and call
 * filters through their own DAOs. On machines without Robolectric's native SQLite, the assumption
 * in setUp skips the tests rather than failing them.
 */
package com.telravia.mobile.data.repository

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.di.addTypeConverters
import com.telravia.mobile.data.room.entity.SavedCallFilter
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.filter.TicketFilter
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.telravia.mobile.model.mg.me.MgMe
import com.telravia.mobile.model.notification.filter.NotificationsFilter
import com.telravia.mobile.model.other.Currency
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.model.user.UserStatusType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The list filters kept in Room, on Robolectric's SQLite: what a user saved comes back for that
 * host and user only.
 */
@RunWith(AppTestRunner::class)
class FilterRepositoryTest {

    private lateinit var database: AppDatabase
    /**
     * This is a getter, so each use asks Robolectric for the current application instead of
     * holding one.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric's native SQLite ships for x86-64 Linux and macOS only
        assumeTrue(System.getProperty("os.arch") in setOf("amd64", "x86_64") || System.getProperty("os.name").startsWith("Mac"))
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
            .addTypeConverters(Moshi.Builder().build())
            .build()
    }

    @After
    fun tearDown() {
        // The check is needed because a failed assumption leaves setUp before database is
        // assigned.
        if (::database.isInitialized) database.close()
    }

    /**
     * host is what getTechnicalHost reports; both user repositories hold no user, and refreshMe
     * throws if it is called.
     */
    private fun repository(host: String?) = FilterRepositoryImpl(
        database,
        object : MeRepository {
            override val me: Me? = null
            override val meFlow = MutableStateFlow<Me?>(null)
            override suspend fun getCurrentCurrency(): Currency? = null
            override suspend fun editMyStatus(status: UserStatusType) = Unit
            override suspend fun refreshMe(): Me = throw UnsupportedOperationException()
            override fun clearMe() = Unit
        },
        object : MgMeRepository {
            override val me: MgMe? = null
            override suspend fun getMe(): MgMe? = null
            override suspend fun refreshMe() = Unit
            override fun clearMgMe() = Unit
        },
        object : HostRepository {
            override fun getTechnicalHost(): String? = host
            override fun loadTechnicalHost(host: String): String? = null
        },
        emptyMap(),
        context.getSharedPreferences("filters-test", 0),
        LogExceptionUseCase(emptyList()),
    )

    @Test
    fun `a saved filter is restored for its host and user, and replacing it leaves one row`() = runBlocking {
        val dao = database.userFiltersDao()
        // Three rows: a notification filter and a ticket filter for user 7 on crm.localhost, and a
        // notification filter for the same user on other.localhost that must not be restored.
        dao.insertFilter("crm.localhost", "7", SavedFilterType.NOTIFICATION, NotificationsFilter(unread = true))
        dao.insertFilter("crm.localhost", "7", SavedFilterType.TICKET, TicketFilter(search = "refund"))
        dao.insertFilter("other.localhost", "7", SavedFilterType.NOTIFICATION, NotificationsFilter(unread = false))

        val repository = repository("crm.localhost")
        // The loader is invoked as a function with the host and user id whose rows it restores.
        SavedFiltersLoader(repository)("crm.localhost", "7")

        // The value is unread = true, not the other host's false, which shows rows are picked by
        // host as well as by user.
        assertEquals(NotificationsFilter(unread = true), repository.notificationFilter.value)
        assertEquals("refund", repository.ticketFilter.value?.search)

        val nobody = repository("crm.localhost")
        SavedFiltersLoader(nobody)("crm.localhost", "8")
        // User 8 has no rows on this host, so the filter stays null.
        assertNull(nobody.notificationFilter.value)

        dao.deleteUserFilter("crm.localhost", "7", SavedFilterType.NOTIFICATION)
        // Only the ticket row is left for this host and user, so the delete touched just the
        // notification row.
        assertEquals(listOf(SavedFilterType.TICKET), dao.getUserFilters("crm.localhost", "7").map { it.type })
    }

    @Test
    fun `a saved chat or call filter is changed and deleted in its own row`() = runBlocking {
        val chats = database.savedChatFiltersDao()
        chats.insert(SavedChatFilter(ChatsFilter(query = "kept")).also { it.userFilterId = "u1" })
        chats.insert(SavedChatFilter(ChatsFilter(query = "old")).also { it.userFilterId = "u2" })
        val chat = chats.getByUserFilterId("u2")!!
        // The replacement object gets the stored row's filterId and the same userFilterId before
        // update, so it is written over row u2.
        chats.update(SavedChatFilter(ChatsFilter(query = "new")).also { it.userFilterId = "u2"; it.filterId = chat.filterId })
        assertEquals("new", chats.getByUserFilterId("u2")?.query)
        chats.delete(chats.getByUserFilterId("u2")!!)
        assertNull(chats.getByUserFilterId("u2"))
        // Row u1 keeps its query, so the update and the delete touched only u2.
        assertEquals("kept", chats.getByUserFilterId("u1")?.query)

        val calls = database.savedCallFiltersDao()
        // The second constructor argument is the one read back as durationFrom: 5 for c1, 10 for
        // c2, and later 20.
        calls.insert(SavedCallFilter(null, 5, null, null, null, null, null).also { it.userFilterId = "c1" })
        calls.insert(SavedCallFilter(null, 10, null, null, null, null, null).also { it.userFilterId = "c2" })
        val call = calls.getByUserFilterId("c2")!!
        calls.update(SavedCallFilter(null, 20, null, null, null, null, null).also { it.userFilterId = "c2"; it.filterId = call.filterId })
        assertEquals(20, calls.getByUserFilterId("c2")?.durationFrom)
        calls.delete(calls.getByUserFilterId("c2")!!)
        assertNull(calls.getByUserFilterId("c2"))
        // c1 still reads 5 after c2 was changed to 20 and then deleted.
        assertEquals(5, calls.getByUserFilterId("c1")?.durationFrom)
    }
}
