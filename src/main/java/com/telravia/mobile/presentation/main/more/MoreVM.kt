/*
 * Backs a menu screen showing the user, promo banners and settings, turning repository and
 * use-case flows into LiveData the screen observes. The user, the banner flags and a combined
 * MoreSettings model are all wired up while the view model is built: the banner flags are merged
 * in a MediatorLiveData, and nine flows are merged with combine. Click handlers either set an
 * Event LiveData for the screen to act on (store page, URL, user menu, logout question) or start
 * coroutines through launchWithExceptionHandler (status change, year results). Logout takes two
 * steps: a LOGOUT fragment result raises the confirmation question, then onConfirmLogoutClick ends
 * the session and sets logoutSignal.
 */
package com.telravia.mobile.presentation.main.more

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.domain.interactor.MergedUseCase
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.post
import com.telravia.mobile.`DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$9`
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.OnNewsShownUseCase
import com.telravia.mobile.domain.interactor.action.IsMeActionGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.domain.repository.DevModeRepository
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.NotificationsRepository
import com.telravia.mobile.domain.repository.SessionRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.domain.repository.YearResultsRepository
import com.telravia.mobile.model.flavour.Flavour
import com.telravia.mobile.model.settings.Settings
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.model.user.UserStatusType
import com.telravia.mobile.model.user.GrantedAction
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.more.delegate.DevModeDelegate
import com.telravia.mobile.repository.PasscodeRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.telravia.mobile.domain.interactor.analytics.IsAnalyticsAvailableUseCase
import com.telravia.mobile.domain.interactor.caller_id.IsCallerIdEnabledUseCase
import com.telravia.mobile.domain.interactor.IsCallsAvailableUseCase
import com.telravia.mobile.domain.interactor.IsNewYearResultsAvailableUseCase
import com.telravia.mobile.domain.interactor.ObserveIsV11PromoBannerAvailableUseCase
import com.telravia.mobile.domain.interactor.config.ObserveFirebaseConfigUseCase

/**
 * Constructor parameters without val are read only while the properties below are initialised, and
 * are not kept as fields.
 */
class MoreVM(
    private val applicationFlavour: Flavour,
    private val yearResultsRepository: YearResultsRepository,
    private val getPrivacyPolicyUrlUseCase: MergedUseCase,
    private val isMeActionGrantedUseCase: IsMeActionGrantedUseCase,
    api: IsNewYearResultsAvailableUseCase,
    promoRepositories: ObserveIsV11PromoBannerAvailableUseCase,
    remoteConfig: ObserveFirebaseConfigUseCase,
    private val isCallsAvailableUseCase: IsCallsAvailableUseCase,
    private val isAnalyticsAvailableUseCase: IsAnalyticsAvailableUseCase,
    onNewsShownUseCase: OnNewsShownUseCase,
    val isCallerIdSupportedUseCase: MergedUseCase,
    uiAccessor: IsCallerIdEnabledUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val meRepository: MeRepository,
    ticketRepository: TicketRepository,
    logExceptionUseCase: LogExceptionUseCase,
    val analyticsWidgetRepository: AnalyticsWidgetRepository,
    val settingsRepository: SettingsRepository,
    private val sessionRepository: SessionRepository,
    private val devModeDelegateFactory: `DaggerTelraviaApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$9`,
    notificationsRepository: NotificationsRepository,
    val passcodeRepository: PasscodeRepositoryImpl,
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<MoreVM.RequestKey> {

    /**
     * Null values are dropped, so observers only ever receive a loaded user and never an empty
     * state.
     */
    val me = meRepository.meFlow
        .filterNotNull()
        .asLiveData()

    /**
     * Both banner flags collect their flows in the view model's context only while something
     * observes them.
     */
    val isV11PromoBannerAvailable: LiveData<Boolean> = promoRepositories.execute()
        .asLiveData(viewModelScope.coroutineContext)

    val isYearResultsBannerAvailable: LiveData<Boolean> = api.execute()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Each source reads the other source's current value, and null counts as false, so the first
     * emission is never held back. For example, if v11 emits true before year results has a value,
     * the result is PromoBanners(true, false); a later year-results true gives (true, true).
     * distinctUntilChanged then drops any value equal to the last one.
     */
    val promoBannersLiveData = MediatorLiveData<PromoBanners>().apply {
        addSource(isV11PromoBannerAvailable) { v11 ->
            value = PromoBanners(
                v11 == true,
                isYearResultsBannerAvailable.value == true
            )
        }
        addSource(isYearResultsBannerAvailable) { yearResults ->
            value = PromoBanners(
                isV11PromoBannerAvailable.value == true,
                yearResults == true
            )
        }
    }.distinctUntilChanged()

    val isDebug = false
    val versionCode = 5570
    val versionName = "5.5.7"

    /**
     * It is lazy, but settings below reads isDevModeEnabledFlow during construction, so it is in
     * fact created while the view model is being built. It gets this view model as its second
     * argument.
     */
    private val devModeDelegate: DevModeDelegate by lazy {
        DevModeDelegate(
            devModeDelegateFactory.switchingProvider.singletonCImpl.devModeRepositoryImplProvider.get() as DevModeRepository,
            this
        )
    }

    /**
     * combine emits nothing until every one of the nine flows has emitted at least once, and after
     * that it emits again whenever any of them changes. isSupportVisible is worked out again on
     * each emission, not observed.
     */
    val settings = combine(
        settingsRepository.settingsFlow.filterNotNull(),
        ticketRepository.unreadTicketsCount,
        uiAccessor.execute(),
        onNewsShownUseCase.applicationRepository.remoteVersionCode.map { remoteVersionCode ->
            remoteVersionCode > onNewsShownUseCase.applicationRepository.versionCode
        },
        remoteConfig.execute(FirebaseRemoteConfigRepository.RemoteConfig.isDeliveryNavigatorAvailable),
        remoteConfig.execute(FirebaseRemoteConfigRepository.RemoteConfig.isDeliveryNavigatorTariffCompatible),
        remoteConfig.execute(FirebaseRemoteConfigRepository.RemoteConfig.isAnalyticsAvailable),
        remoteConfig.execute(FirebaseRemoteConfigRepository.RemoteConfig.isTelephonyAvailable),
        devModeDelegate.isDevModeEnabledFlow
    ) { values ->
        // Values come in the order of the flows above
        val settings = values[0] as Settings
        // Each index is tied to a flow's position in the list above. Adding, removing or moving a
        // flow without changing these indices gives a ClassCastException or wrong fields.
        val unreadTicketsCount = values[1] as Int
        val isCallerIdEnabled = values[2] as Boolean
        val blockedUntilUpdate = values[3] as Boolean
        val isDeliveryNavigatorAvailable = values[4] as Boolean
        val isDeliveryNavigatorCompatible = values[5] as Boolean
        val isAnalyticsAvailable = values[6] as Boolean
        val isTelephonyAvailable = values[7] as Boolean
        val devModeEnabled = values[8] as Boolean
        MoreSettings(
            settings = settings,
            supportBadgeNumber = unreadTicketsCount,
            isCallerIdEnabled = isCallerIdEnabled,
            isUpdateAvailableVisible = blockedUntilUpdate,
            isDeliveryNavigatorEnabled = isDeliveryNavigatorAvailable,
            isDeliveryNavigatorTariffCompatible = isDeliveryNavigatorCompatible,
            isAnalyticsEnabled = isAnalyticsAvailable,
            isCallsEnabled = isTelephonyAvailable,
            isDevModeEnabled = devModeEnabled,
            isSupportVisible = isMeActionGrantedUseCase.execute(GrantedAction.SUPPORT_TICKET),
        )
    }
        .asLiveData(viewModelScope.coroutineContext)
        .distinctUntilChanged()

    /**
     * Unlike the banner flags, this uses asLiveData's default context.
     */
    val notificationsCount = notificationsRepository.unreadNotificationsCount.asLiveData()

    private val navigateToYearResults = MutableLiveData<AggregatedStatistics?>()
    val onNavigateToYearResults: LiveData<AggregatedStatistics?> = navigateToYearResults

    /**
     * Together, the job and the last requested status let a repeated request for the same status
     * be dropped while the first is still running.
     */
    private var editMyStatusJob: Job? = null
    private var editMyStatusLastRequestedStatus: UserStatusType? = null
    /**
     * For example, tapping AWAY twice quickly sends one request, while AWAY then ONLINE cancels
     * the AWAY job and sends ONLINE. Once a job has finished, the same status can be sent again.
     */
    fun editMyStatus(status: UserStatusType) {
        if (editMyStatusJob?.isActive == true && status == editMyStatusLastRequestedStatus) return
        editMyStatusJob?.cancel()
        editMyStatusLastRequestedStatus = status
        editMyStatusJob = launchWithExceptionHandler(
            block = { meRepository.editMyStatus(status) },
        )
    }

    /**
     * It carries no data; observers only react to a value being set.
     */
    private val _logoutSignal = MutableLiveData<Unit?>()
    val logoutSignal: LiveData<Unit?> = _logoutSignal

    /**
     * Logging out is asked about only when the result comes back with the LOGOUT key.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            // The result bundle is not read; the key alone raises the confirmation question.
            // exitQuestion is declared further down, but this runs only after construction, so it
            // is already set.
            RequestKey.LOGOUT -> exitQuestion.value = Event(Unit)
        }
    }

    /**
     * The loading toast is set first, then the coroutine suspends for the statistics. The result
     * is posted for navigation, and only after that is the toast hidden, so the toast covers the
     * whole fetch. A null result is passed on as it is.
     */
    fun loadYearResults() {
        launchWithExceptionHandler(block = {
            showToastEvent.value =
                Event(Toast.Args(Toast.Action.LOAD, message = App.APPLICATION.getString(R.string.toast_loading)))
            val statistics = yearResultsRepository.getYearResultsStatistics()
            navigateToYearResults.postValue(statistics)
            hideLoadingToastEvent.call()
        })
    }

    private val openMarket = MutableLiveData<Event<Unit>>()
    /** The store's page of the app is to be opened (rate us). */
    val onOpenMarket: LiveData<Event<Unit>> = openMarket

    private val openUrl = MutableLiveData<Event<String>>()
    /** A page is to be opened in the browser (the privacy policy). */
    val onOpenUrl: LiveData<Event<String>> = openUrl

    private val exitQuestion = MutableLiveData<Event<Unit>>()
    /** Logging out was picked from the user's menu: the user is asked to confirm it. */
    val onExitQuestion: LiveData<Event<Unit>> = exitQuestion

    private val showUserMenu = MutableLiveData<Event<Unit>>()
    /** The user's menu (log out) is to be shown. */
    val onShowUserMenu: LiveData<Event<Unit>> = showUserMenu

    /** Taps on the version count towards turning the developer mode on. */
    fun onVersionClick() {
        // Counting the taps and deciding when dev mode turns on happen in the delegate, and the
        // change shows up through isDevModeEnabledFlow in settings.
        devModeDelegate.onVersionClick()
    }

    fun onUserClick() {
        showUserMenu.call()
    }

    fun onRateUsClick() {
        openMarket.call()
    }

    /** The privacy policy of the application's flavour. */
    fun onPrivacyPolicyClick() {
        // The URL is chosen from the flavour given at construction, and it is wrapped in an Event
        // so that it is opened once.
        openUrl.value = Event(getPrivacyPolicyUrlUseCase.execute(applicationFlavour))
    }

    /** Logging out was confirmed: the session ends, then the screen is told to close. */
    suspend fun onConfirmLogoutClick() {
        // The signal is set only after logout returns; if logout throws, the signal is not set.
        // The value is set with setValue, so the caller must resume on the main thread.
        sessionRepository.logout()
        _logoutSignal.value = Unit
    }

    /** The results this screen's dialogs hand back. */
    enum class RequestKey {
        /** The user's menu: log out was chosen. */
        LOGOUT,
    }
}
