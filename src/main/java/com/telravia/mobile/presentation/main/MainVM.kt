package com.telravia.mobile.presentation.main

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.domain.IInfoBannerNavDelegate
import com.telravia.mobile.domain.interactor.GetAvailableNewsUseCase
import com.telravia.mobile.domain.interactor.IsFrozenAccountUseCase
import com.telravia.mobile.domain.interactor.IsNewYearResultsAvailableUseCase
import com.telravia.mobile.domain.interactor.IsV11MarketingOnboardingAvailableUseCase
import com.telravia.mobile.domain.interactor.NeedShowChatBannerUseCase
import com.telravia.mobile.domain.interactor.OnNewsShownUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.auth.RefreshSessionUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledOnFrozenSystemUseCase
import com.telravia.mobile.domain.interactor.mg.IsMgEnabledUseCase
import com.telravia.mobile.domain.interactor.mg.RefreshMGSessionUseCase
import com.telravia.mobile.domain.platform.NetworkStateProvider
import com.telravia.mobile.domain.repository.ApplicationRepository
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.domain.repository.PingRepository
import com.telravia.mobile.domain.repository.PushTokenRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.logger.LoggerEvent
import com.telravia.mobile.model.mg.MGConnectionState
import com.telravia.mobile.model.news.TelraviaNew
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.impl.ISecurityImpl
import com.telravia.mobile.presentation.impl.InfoBannerNavDelegate
import com.telravia.mobile.presentation.main.platform.RoleStateProviderImpl
import com.telravia.mobile.presentation.platform.PermissionStateProviderImpl
import com.telravia.mobile.presentation.platform.SettingsStateProviderImpl
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class MainVM(
    networkStateProvider: NetworkStateProvider,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val getAvailableNewsUseCase: GetAvailableNewsUseCase,
    onNewsShownUseCase: OnNewsShownUseCase,
    isNewYearResultsAvailableUseCase: IsNewYearResultsAvailableUseCase,
    private val isV11PromoOnboardingAvailableUseCase: IsV11MarketingOnboardingAvailableUseCase,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val refreshMGSessionUseCase: RefreshMGSessionUseCase,
    settingsRepository: SettingsRepository,
    private val mgConnectionRepository: MGConnectionRepository,
    private val mgRepository: MGRepository,
    private val sessionRepository: SessionRepository,
    private val pingRepository: PingRepository,
    private val ticketRepository: TicketRepository,
    private val notificationsRepository: NotificationsRepository,
    private val pushTokenRepository: PushTokenRepository,
    private val passcodeRepository: PasscodeRepositoryImpl,
    private val applicationRepository: ApplicationRepository,
    private val permissionStateResolver: PermissionStateProviderImpl,
    private val roleStateResolver: RoleStateProviderImpl,
    private val settingsStateResolver: SettingsStateProviderImpl,
    val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val needShowChatBannerUseCase: NeedShowChatBannerUseCase,
    isMgEnabledOnFrozenSystemUseCase: IsMgEnabledOnFrozenSystemUseCase,
    isFrozenAccountUseCase: IsFrozenAccountUseCase,
    val isMgEnabledUseCase: IsMgEnabledUseCase,
    private val iSecurity: ISecurityImpl,
    infoBannerNavDelegate: InfoBannerNavDelegate,
    private val applicationFlavour: Flavour,
) : ViewModel(), FragmentResultGenericListener<Any?> {
    private var isNewYearResultsAvailable = false

    val settings: LiveData<Settings>
    private var onStartJob: Job? = null
    private val isFrozenAccountUseCase = isFrozenAccountUseCase
    val isMgEnabledOnFrozenSystemUseCase = isMgEnabledOnFrozenSystemUseCase
    val infoBannerNavDelegate: IInfoBannerNavDelegate = infoBannerNavDelegate

    val networkState: LiveData<Boolean>
    val mgConnectionState: LiveData<MGConnectionState>
    val navigateToLogin: LiveData<Unit>
    val needShowUpdateAppBaner: Flow<Boolean>
    val moreItemBadgeNumber: LiveData<Int>
    val chatsCounter: LiveData<Int>

    val onRelaunch = MutableLiveData<Event<Unit>>()

    private val finish = MutableLiveData<Event<Unit>>()
    val onFinish: LiveData<Event<Unit>> = finish

    private val navigateToPasscode = MutableLiveData<Event<Unit>>()
    val onNavigateToPasscode: LiveData<Event<Unit>> = navigateToPasscode

    private val showNews = MutableLiveData<Event<List<TelraviaNew>>>()
    val onShowNews: LiveData<Event<List<TelraviaNew>>> = showNews

    private val showYearResultsOnboarding = MutableLiveData<Event<Unit>>()
    val onShowYearResultsOnboarding: LiveData<Event<Unit>> = showYearResultsOnboarding

    private val showV11Promo = MutableLiveData<Event<Unit>>()
    val onShowV11Promo: LiveData<Event<Unit>> = showV11Promo

    private val showMoreFragment = MutableLiveData<Event<Unit>>()
    val onShowMoreFragment: LiveData<Event<Unit>> = showMoreFragment

    init {
        needShowUpdateAppBaner = applicationRepository.needShowUpdateAppBaner
        settings = settingsRepository.settingsFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
            .distinctUntilChanged()
        networkState =
            networkStateProvider.connectionState.asLiveData(viewModelScope.coroutineContext)
                .distinctUntilChanged()
        mgConnectionState =
            mgConnectionRepository.connectionState.asLiveData(viewModelScope.coroutineContext)
                .distinctUntilChanged()
        // Emits once, when the CRM session is gone
        navigateToLogin = sessionRepository.tokenInfoRepository.crmTokenInfo.map { it == null }
            .filter { it }
            .take(1)
            .map { }
            .asLiveData()
        val unreadTicketCount = ticketRepository.unreadTicketsCount
        val unreadNotificationCount = notificationsRepository.unreadNotificationsCount
        val unshownNewsCount = onNewsShownUseCase.getUnshownNews()
            .map { news -> news?.size ?: 0 }

        val newYearResultsAvailable =
            isNewYearResultsAvailableUseCase.execute().asLiveData(viewModelScope.coroutineContext)

        moreItemBadgeNumber = combine(
            unshownNewsCount,
            unreadTicketCount,
            unreadNotificationCount
        ) { newsCount, ticketCount, notificationCount ->
            newsCount + ticketCount + notificationCount.toInt()
        }.asLiveData()
        chatsCounter = mgRepository.unreadChatCounter
            .asLiveData(
                viewModelScope.coroutineContext
            )
        newYearResultsAvailable.observeForever { isNewYearResultsAvailable = it }
    }

    fun onStart() {
        applicationRepository.requestRemoteVersionCode()
        onStartJob = viewModelScope.launch {
            try {
                refreshSessionUseCase.execute()

                val news = getAvailableNewsUseCase.execute()
                if (news.isNotEmpty()) {
                    showNews.set(news)
                } else if (isV11PromoOnboardingAvailableUseCase.execute()) {
                    showV11Promo.call()
                } else if (isNewYearResultsAvailable) {
                    showYearResultsOnboarding.call()
                } else if (needShowChatBannerUseCase.execute()) {
                    infoBannerNavDelegate.navigate(InfoBannerNavDelegate.InfoBannerType.InfoChatDialogInStartApp)
                }

                if (!isFrozenAccountUseCase.execute()) {
                    val isMgEnabled = isMgEnabledUseCase.execute()
                    mgRepository.wasMgEnabled = isMgEnabled
                }
            } catch (t: Exception) {
                logExceptionUseCase.log(t)
            }
        }
    }

    // A session exists while a CRM token is stored; signing out or a revoked token clears it.
    val isSessionExists: Boolean
        get() = sessionRepository.tokenInfoRepository.crmTokenInfo.value != null

    fun isActionGranted(action: GrantedAction): Boolean = isMeActionGrantedUseCase.execute(action)

    // Opens the chat gateway connection when chats are on for the account. Called again whenever
    // the network comes back.
    fun mgConnect() {
        viewModelScope.launch {
            try {
                if (isMgEnabledUseCase.execute()) {
                    refreshMGSessionUseCase.execute()
                    mgConnectionRepository.connect()
                }
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    // Counts that changed while the gateway was away are read again once it is back, and the chat
    // messages that failed to go out meanwhile are queued to be sent again.
    fun onMgConnected() {
        updateCounters()
        viewModelScope.launch { mgRepository.requeueFailedMessages() }
    }

    // The unread tickets and chats are counted again, each on its own.
    fun updateCounters() {
        viewModelScope.launch {
            try {
                ticketRepository.refreshUnreadTicketsCount()
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
        viewModelScope.launch {
            try {
                mgRepository.refreshUnreadChatCounter()
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }

    /**
     * Permissions, the call-screening role and the overlay setting may have changed in the system
     * settings meanwhile. A passcode the user set has to be entered once per process before the
     * screens are shown.
     */
    fun onResume() {
        permissionStateResolver.update()
        roleStateResolver.update()
        settingsStateResolver.update()
        val storedPassword = passcodeRepository.dbEncryptedMomentPassword ?: return
        if (passcodeRepository.encryptedMomentPassword != storedPassword) {
            navigateToPasscode.call()
        }
    }

    // The start-up checks of onStart stop with the screen.
    fun onStop() {
        onStartJob?.cancel()
        onStartJob = null
    }

    fun neverShowUpdateAppBaner() {
        applicationRepository.neverShowUpdateAppBaner()
    }

    fun areChatsEnabled(): Boolean {
        return settings.value?.mgSettings?.enabled == true
    }

    fun logOpenedNotificationEvent(intent: Intent?) {
        if (intent == null) return
        val params: Map<String, String> = buildMap {
            val bundle = intent.extras?.getBundle("RECEIVE_EVENT_DATA")
            if (bundle != null) {
                putAll(bundle.keySet().associateBy({ it }, { bundle.getString(it)!! }))
            } else {
                intent.extras?.getString("crm_type")?.let {
                    put(
                        LoggerEvent.Param.NotificationKind.name,
                        LoggerEvent.Param.NotificationKind.Kind.Crm.code
                    )
                    put(LoggerEvent.Param.NotificationType.name, it)
                }
                intent.extras?.getString("mg_type")?.let {
                    put(
                        LoggerEvent.Param.NotificationKind.name,
                        LoggerEvent.Param.NotificationKind.Kind.Mg.code
                    )
                    put(LoggerEvent.Param.NotificationType.name, it)
                }
            }
        }
        logAnalyticsEventUseCase.openedNotification(params)
    }

    override fun onCleared() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                runCatching { mgConnectionRepository.disconnect() }
            }
        } catch (_: Exception) {
        }
    }

    override fun onFragmentResult(result: Bundle, requestKey: Any?) {
        when ((requestKey as RequestKey)) {
            RequestKey.PasscodeKey -> {
                val isAuth = result.getBoolean("result")
                if (isAuth) return
                passcodeRepository.encryptedMomentPassword = null
                finish.call()
            }

            RequestKey.MIGRATION_NOT_AVAILABLE_TELRAVIA_SUPPORT -> showMoreFragment.call()
            RequestKey.PlayMarketUpdateKey -> showV11Promo.call()
        }
    }

    enum class RequestKey {
        PasscodeKey,
        MIGRATION_NOT_AVAILABLE_TELRAVIA_SUPPORT,
        PlayMarketUpdateKey
    }
}
