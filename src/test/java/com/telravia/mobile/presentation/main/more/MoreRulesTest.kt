/*
 * Checks More tab rules below the UI. These cover licence and auto-payment banner state in the
 * settings preferences, passcode storage, remote-config flags, ticket actions, the onboarding exit
 * event and turned-off push types. Each test builds a real repository or use case over
 * Robolectric's SharedPreferences and calls it. Several tests rebuild the repository on the same
 * preferences to prove the state was stored. Exceptions are captured by the recording logger at
 * the end of the file.
 */
package com.telravia.mobile.presentation.main.more

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.repository.AutoPaymentErrorRepositoryImpl
import com.telravia.mobile.data.repository.FirebaseRemoteConfigRepositoryImpl
import com.telravia.mobile.data.repository.LicenseExpirationRepositoryImpl
import com.telravia.mobile.data.repository.NotificationsRepositoryImpl
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.paging.notifications.UserGroupsPagingSource
import com.telravia.mobile.domain.interactor.ticket.GetTicketActionsUseCase
import com.telravia.mobile.domain.interactor.ticket.IsMyTicketUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketClosedUseCase
import com.telravia.mobile.domain.interactor.ticket.IsTicketRatedUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.model.push.NotificationType
import com.telravia.mobile.model.push.NotificationTypeGroup
import com.telravia.mobile.model.ticket.Ticket
import com.telravia.mobile.model.ticket.TicketAction
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.onboarding.OnboardingVM
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.ExceptionLogger
import com.telravia.mobile.model.logger.LoggerUser
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import com.telravia.stubs.remoteconfig.RemoteConfigBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telravia.mobile.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rules of the More tab's local state: banners, passcode, promo and remote flags. */
@RunWith(AppTestRunner::class)
class MoreRulesTest {

    private val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val auth = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        // Clears the published values and resets the shared remote-config instance, so that flags
        // from one test do not reach the next.
        RemoteConfigBackend.clear()
        FirebaseRemoteConfig.getInstance().reset()
    }

    @Test
    fun licenceBannerForgetsTheTicketOfAnEarlierLicenceButNotOnAForcedExpiration() {
        val repository = LicenseExpirationRepositoryImpl(settings)
        // A ticket is recorded against the 01.07.2026 licence date.
        repository.checkLicenseExpiration("01.07.2026", false)
        repository.onTicketCreated()

        // Checking the same date again keeps the ticket flag, and so does a forced check (second
        // argument true) with another date. A fresh repository still reads true afterwards.
        repository.checkLicenseExpiration("01.07.2026", false)
        repository.checkLicenseExpiration("23.06.2025", true)
        assertTrue(LicenseExpirationRepositoryImpl(settings).ticketCreatedFlow.value)

        // Only a new, unforced date clears the ticket flag and puts bannerClosedFlow back to -1.
        repository.checkLicenseExpiration("01.08.2026", false)
        assertFalse(repository.ticketCreatedFlow.value)
        assertEquals(-1, repository.bannerClosedFlow.value)
    }

    @Test
    fun autoPaymentBannerStateIsClearedOnceTheErrorIsGone() {
        val repository = AutoPaymentErrorRepositoryImpl(settings)
        // A fresh repository over the same preferences reads the saved flag. clearBannerState must
        // therefore clear it in storage and not only in memory.
        repository.saveTicketCreatedState(true)
        assertTrue(AutoPaymentErrorRepositoryImpl(settings).ticketCreatedFlow.value)

        repository.clearBannerState()
        assertFalse(AutoPaymentErrorRepositoryImpl(settings).ticketCreatedFlow.value)
    }

    @Test
    fun M6_passcodeOfFourDigitsIsKeptEncryptedAndAShorterOneIsRefused() {
        val repository = PasscodeRepositoryImpl(auth, settings, Moshi.Builder().build())
        // A three-digit code is refused and nothing is stored.
        assertFalse(repository.setupUIMomentPassword("123"))
        assertNull(repository.dbEncryptedMomentPassword)

        // A four-digit code is stored as encryptPassword's output, and the moment_settings_key
        // flag is set in settings.
        assertTrue(repository.setupUIMomentPassword("1234"))
        assertEquals(PasscodeRepositoryImpl.encryptPassword("1234"), repository.dbEncryptedMomentPassword)
        assertTrue(settings.getBoolean("moment_settings_key", false))
    }

    @Test
    fun remoteFlagsFollowThePublishedTemplateAndANonBooleanValueTurnsTheFeatureOff() {
        val logged = ArrayList<Throwable>()
        // "maybe" is not a boolean, so that flag must read false and at least one exception must
        // reach the logger. A flag never published reads false as well.
        RemoteConfigBackend.publish(RemoteConfig.isAnalyticsAvailable.name, "true")
        RemoteConfigBackend.publish(RemoteConfig.isTelephonyAvailable.name, "maybe")
        val repository = FirebaseRemoteConfigRepositoryImpl(FirebaseRemoteConfig.getInstance(), LogExceptionUseCase(listOf(recording(logged))))
        // The fetch answers on the main thread's next turn
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(repository.isConfigEnabled(RemoteConfig.isAnalyticsAvailable))
        assertFalse(repository.isConfigEnabled(RemoteConfig.isTelephonyAvailable))
        assertFalse(repository.isConfigEnabled(RemoteConfig.isV11MarketingBannerEnabled))
        assertTrue(logged.isNotEmpty())
    }
}

/**
 * Checks ticket actions, the onboarding exit and the turned-off push types, using the use cases,
 * view model and repository directly.
 */
@RunWith(AppTestRunner::class)
class MoreTicketAndNotificationRulesTest {

    private val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Only the owner, status and mark vary between these tickets. A null user gets actions, while
     * a colleague's ticket gets none.
     */
    private fun ticket(user: User.Set1?, status: TicketStatusGroup, mark: Int?) =
        Ticket("1", "Subject", user, status, mark, null, null)

    @Test
    fun M7_ownClosedTicketOffersRatingUntilRatedAndAColleaguesTicketOffersNothing() {
        val actions = GetTicketActionsUseCase(IsMyTicketUseCase(), IsTicketClosedUseCase(), IsTicketRatedUseCase())
        // Open gives reply and close, closed and unrated gives rate and reopen, and closed with
        // mark 4 gives only reopen.
        assertEquals(listOf(TicketAction.REPLY, TicketAction.CLOSE), actions.execute(ticket(null, TicketStatusGroup.OPEN, null)))
        assertEquals(listOf(TicketAction.RATE, TicketAction.REOPEN), actions.execute(ticket(null, TicketStatusGroup.CLOSED, null)))
        assertEquals(listOf(TicketAction.REOPEN), actions.execute(ticket(null, TicketStatusGroup.CLOSED, 4)))
        val colleague = User.Set1("7", "Ann", null, null, "ann", null, false, true, false, true, null, null)
        assertEquals(emptyList<TicketAction>(), actions.execute(ticket(colleague, TicketStatusGroup.CLOSED, null)))
    }

    @Test
    fun P4_featureOnboardingClosesWithOneNavigateUpEvent() {
        // exit posts its event, so the main looper must idle before the value is read. The event
        // gives out its content once and returns null on the second read.
        val model = OnboardingVM(SavedStateHandle(mapOf("args" to OnboardingVM.Args("KEY", OnboardingVM.FEATURE_CALLS))))
        // The calls feature's onboarding has no title resource.
        assertNull(model.args.onboarding.news.titleResId)

        model.exit()
        shadowOf(Looper.getMainLooper()).idle()
        val event = model.onNavigateUp.value!!
        assertNotNull(event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
    }

    @Test
    fun M5_turnedOffPushTypesAreKeptOnlyWhenTheCrmTookThem() {
        // A host repository that returns no host for either call.
        val signedOut = object : HostRepository {
            override fun getTechnicalHost(): String? = null
            override fun loadTechnicalHost(host: String?): String? = null
        }
        val logged = ArrayList<Throwable>()
        val repository = NotificationsRepositoryImpl(
            AppServiceProvider(signedOut, Retrofit.Builder().baseUrl("https://localhost/").build()),
            object : UserGroupsPagingSource.Factory {
                // The paging factory throws if it is ever used, since no test here pages user
                // groups.
                override fun create() = throw UnsupportedOperationException()
            },
            settings,
            LogExceptionUseCase(listOf(recording(logged))),
        )

        // Here the save returns false, leaves disabledApiNotificationsItems null and logs exactly
        // one exception.
        assertFalse(runBlocking { repository.saveDisabledNotificationsGroups(setOf(NotificationTypeGroup.CALLS), emptySet()) })
        assertNull(repository.disabledApiNotificationsItems)
        assertEquals(1, logged.size)
        // getDisabledItemsByGroup keeps only the ORDERS group's types, so ORDER_NEW stays and
        // CALL_MISSING is dropped.
        assertEquals(
            setOf(NotificationType.ORDER_NEW),
            NotificationsRepositoryImpl.getDisabledItemsByGroup(NotificationTypeGroup.ORDERS, setOf(NotificationType.ORDER_NEW, NotificationType.CALL_MISSING), emptySet()),
        )
    }
}

/**
 * An ExceptionLogger that ignores everything except thrown exceptions, which it appends to the
 * given list so tests can count them. Both classes in this file use it.
 */
private fun recording(logged: MutableList<Throwable>) = object : ExceptionLogger {
    override fun init() {}
    override fun clearUser() {}
    override fun setUser(loggerUser: LoggerUser?) {}
    override fun log(message: String?, tags: MutableMap<Any?, Any?>?, extras: MutableMap<Any?, Any?>?) {}
    override fun log(th: Throwable) {
        logged += th
    }
}
