/*
 * Ends a user's session by wiping the data kept by many repositories, and builds the user profile
 * that every logger in the injected list reports against. clearSession first detaches the user
 * from each logger and then empties each store in turn on the IO dispatcher; logout simply
 * delegates to it. setAnalyticsInfo reads settings, host, profile, account, system info and two
 * use cases, folds them into one LoggerUser and hands it to each logger. If any required setting
 * is missing, it clears the loggers' user instead. Both paths act on the same logger list, so the
 * one called last decides what the loggers hold.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.logger.BaseLogger
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.ChannelsRepository
import com.telravia.mobile.domain.repository.CountryRepository
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.MgMeRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.SystemInfoRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.domain.repository.TokenInfoRepository
import com.telravia.mobile.model.logger.LoggerUser
import com.telravia.mobile.model.settings.demomode.SettingsDemoMode
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * tokenInfoRepository is an override, so callers of SessionRepository can reach it; the other
 * repositories stay private.
 */
class SessionRepositoryImpl(
    private val applicationRepository: ApplicationRepository,
    private val accountDataRepository: AccountDataRepository,
    private val systemInfoRepository: SystemInfoRepository,
    private val countryRepository: CountryRepository,
    private val channelsRepository: ChannelsRepository,
    private val currencyRepository: CurrencyRepository,
    private val filterRepository: FilterRepository,
    private val hostRepository: HostRepository,
    private val meRepository: MeRepository,
    private val mgMeRepository: MgMeRepository,
    private val settingsRepository: SettingsRepository,
    private val ticketRepository: TicketRepository,
    override val tokenInfoRepository: TokenInfoRepository,
    private val pushTokenRepository: PushTokenRepository,
    private val passcodeRepository: PasscodeRepositoryImpl,
    private val devModeRepository: DevModeRepository,
    private val allLoggers: List<BaseLogger>,
    logExceptionUseCase: LogExceptionUseCase,
    private val isCallerIdEnabledUseCase: IsCallerIdEnabledUseCase,
    private val isFrozenAccountUseCase: IsFrozenAccountUseCase,
) : SessionRepository {

    /**
     * The loggers are detached before any store is cleared, so nothing logged during the wipe is
     * tagged with the old user.
     */
    override suspend fun clearSession() {
        allLoggers.forEach {
            it.clearUser()
        }

        // The stores are cleared one after another in this order; if one call throws, the stores
        // after it keep their data.
        withContext(Dispatchers.IO) {
            settingsRepository.clearSettings()
            tokenInfoRepository.clearTokenInfo()
            accountDataRepository.clearAccountData()
            countryRepository.clearCountries()
            channelsRepository.clearChannels()
            currencyRepository.clearCurrencies()
            filterRepository.clearAllFilters()
            meRepository.clearMe()
            mgMeRepository.clearMgMe()
            pushTokenRepository.clearPushToken()
            ticketRepository.clearTicketStatuses()
            systemInfoRepository.clearSystemInfo()
            devModeRepository.clearDevModeSettings()
        }
    }

    /** Signing out forgets everything of the account, its tokens included. */
    override suspend fun logout() {
        clearSession()
    }

    override suspend fun setAnalyticsInfo() {
        val settings = settingsRepository.settings
        val domain = settings?.domain
        // The first label of the host, lowercased with dashes turned into underscores:
        // "My-Team.example.com" gives "my_team".
        val hostShort = settings?.host?.split(".")?.firstOrNull()?.lowercase()?.replace("-", "_")
        val host = settings?.host
        // The loaded technical host is cut to its first label and uppercased: "eu-2.example.net"
        // gives "EU-2". It is null when no technical host is stored.
        val technicalHostShort = hostRepository.technicalHost?.let { hostRepository.loadTechnicalHost(it) }?.split(".")?.firstOrNull()?.uppercase()

        // Without full account info the loggers must not keep a stale user
        if (settings == null || domain == null || hostShort == null || host == null || technicalHostShort == null) {
            allLoggers.forEach {
                it.clearUser()
            }
            return
        }

        val me = meRepository.me
        // Joins the user id and the short technical host: id 42 with "EU-2" gives "42@EU-2".
        val myID = me?.user?.id + "@" + technicalHostShort
        val demoMode = settings.demoMode == SettingsDemoMode.DEMO_DATA
        val isSupportAccount = me?.user?.supportAccount == true
        val primaryLocale = applicationRepository.primaryLocale
        // A locale without a region, such as plain "en", reports "Unknown".
        val myCountry = primaryLocale.country.ifBlank { "Unknown" }
        val accountData = accountDataRepository.accountData.value
        val accountCode = accountData?.code
        val myAccountTrial = accountData?.isTrial == true
        val myAccountProfessional = accountData?.isProfessional == true
        val creationDate = systemInfoRepository.systemInfo.value?.creationDate
        // Group names are joined with Kotlin's default ", " separator. Missing names become empty
        // strings, and a missing profile gives "".
        val groups = me?.user?.groups?.joinToString { it.name.orEmpty() }.orEmpty()
        val name = me?.user?.nickName

        // Suspends until the caller-ID flow emits, then keeps only that first value.
        val callerIDStatus = isCallerIdEnabledUseCase.execute().first()
        // The stored boolean is read with false as the default, so a preference that was never
        // written counts as false.
        val isForbiddenRecordPasscode = passcodeRepository.settingsSharedPreferences.getBoolean("moment_settings_key", false)

        // The support flag comes from the settings' dev section, not from the user profile, unlike
        // isSupportAccount above.
        val isSupport = settings.dev?.isYes == true
        val isMgManager = me?.user?.isManager == true
        val isMgAdmin = me?.user?.isAdmin == true


        val isFrozenAccount = isFrozenAccountUseCase.execute()


        val loggerUser = LoggerUser(
            id = myID,
            userName = name,
            domain = domain,
            domainName = hostShort,
            accountUrl = host,
            demoMode = demoMode,
            isSupportAccount = isSupportAccount,
            code = accountCode,
            isTrial = myAccountTrial,
            isProfessional = myAccountProfessional,
            creationDate = creationDate,
            country = myCountry,
            keyPassKode = isForbiddenRecordPasscode,
            callerIdStatus = callerIDStatus,
            notifyEnabled = applicationRepository.isNotifyEnabled,
            groups = groups,
            support = isSupport,
            mgManager = isMgManager,
            mgAdmin = isMgAdmin,
            frozenAccount = isFrozenAccount
        )

        // Each logger receives the same LoggerUser instance, replacing whatever user it held
        // before.
        allLoggers.forEach {
            it.setUser(loggerUser)
        }
    }
}
