/*
 * Checks that SettingsRepositoryImpl fetches the signed-in account's settings from a local
 * CrmServer and keeps them. Later reads come from a second, newly built repository over the same
 * settings-test preferences. So the stored copy must outlive the instance that wrote it, and
 * clearSettings on the first instance must also remove it for new ones.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.settings.SettingsYesNo
import com.telravia.stubs.crm.CrmServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The account's settings asked of the CRM stand-in through the app's GraphQL service, as signed in. */
@RunWith(AppTestRunner::class)
class SettingsRepositoryCrmTest {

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

    /**
     * Every call builds a new instance over the same preferences name, which is what lets the test
     * see a stored value through a different instance.
     */
    private fun repository(): SettingsRepositoryImpl {
        return SettingsRepositoryImpl(
            session.appServiceProvider(), session.tokenInfoRepository,
            RuntimeEnvironment.getApplication().getSharedPreferences("settings-test", 0), session.moshi,
            LogExceptionUseCase(emptyList()),
        )
    }

    @Test
    fun `refreshSettings reads the account's settings and keeps them until cleared`() = runBlocking {
        session.signIn()
        val repository = repository()

        // refreshSettings goes through the session's service provider, so it needs the signIn
        // above.
        val settings = repository.refreshSettings()

        assertEquals("8", settings.version)
        assertEquals(SettingsYesNo.YES, settings.allowLegalCustomer)
        // A fresh repository reports version 8 without refreshing, so the value was kept beyond
        // the first instance.
        assertEquals("8", repository().settings?.version)
        repository.clearSettings()
        assertNull(repository().settings)
    }
}
