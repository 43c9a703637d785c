package com.telravia.mobile.presentation.main.more

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.telravia.mobile.data.repository.AutoPaymentErrorRepositoryImpl
import com.telravia.mobile.data.repository.FirebaseRemoteConfigRepositoryImpl
import com.telravia.mobile.data.repository.LicenseExpirationRepositoryImpl
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.ExceptionLogger
import com.telravia.mobile.model.logger.LoggerUser
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import com.telravia.stubs.remoteconfig.RemoteConfigBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the More tab's local state: banners, passcode, promo and remote flags. */
@RunWith(RobolectricTestRunner::class)
class MoreRulesTest {

    private val settings = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
    private val auth = RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        RemoteConfigBackend.clear()
        FirebaseRemoteConfig.getInstance().reset()
    }

    @Test
    fun licenceBannerForgetsTheTicketOfAnEarlierLicenceButNotOnAForcedExpiration() {
        val repository = LicenseExpirationRepositoryImpl(settings)
        repository.checkLicenseExpiration("01.07.2026", false)
        repository.onTicketCreated()

        repository.checkLicenseExpiration("01.07.2026", false)
        repository.checkLicenseExpiration("23.06.2025", true)
        assertTrue(LicenseExpirationRepositoryImpl(settings).ticketCreatedFlow.value)

        repository.checkLicenseExpiration("01.08.2026", false)
        assertFalse(repository.ticketCreatedFlow.value)
        assertEquals(-1, repository.bannerClosedFlow.value)
    }

    @Test
    fun autoPaymentBannerStateIsClearedOnceTheErrorIsGone() {
        val repository = AutoPaymentErrorRepositoryImpl(settings)
        repository.saveTicketCreatedState(true)
        assertTrue(AutoPaymentErrorRepositoryImpl(settings).ticketCreatedFlow.value)

        repository.clearBannerState()
        assertFalse(AutoPaymentErrorRepositoryImpl(settings).ticketCreatedFlow.value)
    }

    @Test
    fun M6_passcodeOfFourDigitsIsKeptEncryptedAndAShorterOneIsRefused() {
        val repository = PasscodeRepositoryImpl(auth, settings, Moshi.Builder().build())
        assertFalse(repository.setupUIMomentPassword("123"))
        assertNull(repository.dbEncryptedMomentPassword)

        assertTrue(repository.setupUIMomentPassword("1234"))
        assertEquals(PasscodeRepositoryImpl.encryptPassword("1234"), repository.dbEncryptedMomentPassword)
        assertTrue(settings.getBoolean("moment_settings_key", false))
    }

    @Test
    fun remoteFlagsFollowThePublishedTemplateAndANonBooleanValueTurnsTheFeatureOff() {
        val logged = ArrayList<Throwable>()
        RemoteConfigBackend.publish(RemoteConfig.isAnalyticsAvailable.name, "true")
        RemoteConfigBackend.publish(RemoteConfig.isTelephonyAvailable.name, "maybe")
        val repository = FirebaseRemoteConfigRepositoryImpl(FirebaseRemoteConfig.getInstance(), LogExceptionUseCase(listOf(recording(logged))))

        assertTrue(repository.isConfigEnabled(RemoteConfig.isAnalyticsAvailable))
        assertFalse(repository.isConfigEnabled(RemoteConfig.isTelephonyAvailable))
        assertFalse(repository.isConfigEnabled(RemoteConfig.isV11MarketingBannerEnabled))
        assertTrue(logged.isNotEmpty())
    }

    private fun recording(logged: MutableList<Throwable>) = object : ExceptionLogger {
        override fun init() {}
        override fun clearUser() {}
        override fun setUser(loggerUser: LoggerUser?) {}
        override fun log(message: String?, tags: MutableMap<Any?, Any?>?, extras: MutableMap<Any?, Any?>?) {}
        override fun log(th: Throwable) {
            logged += th
        }
    }
}
