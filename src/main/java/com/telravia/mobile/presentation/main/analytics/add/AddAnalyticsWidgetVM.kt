package com.telravia.mobile.presentation.main.analytics.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.telravia.mobile.domain.interactor.IsCallsAvailableUseCase
import com.telravia.mobile.domain.interactor.analytics.IsWidgetGrantedUseCase
import com.telravia.mobile.domain.interactor.config.ObserveFirebaseConfigUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.model.user.GrantedAction
import kotlinx.coroutines.flow.map

/**
 * The widget picker: every kind of widget the user's grants allow, the call widgets only while
 * telephony is available and the user may see all calls. The overdue-dialog widgets are listed
 * locked for a user without the chat dashboard, so that tapping them explains the feature.
 */
class AddAnalyticsWidgetVM(
    observeFirebaseConfigUseCase: ObserveFirebaseConfigUseCase,
    private val isWidgetGrantedUseCase: IsWidgetGrantedUseCase,
    private val isCallsAvailableUseCase: IsCallsAvailableUseCase,
) : ViewModel() {

    /** A row of the picker. */
    data class AnalyticsTypeItem(val type: AnalyticsType, val isLocked: Boolean)

    val listAnalyticsTypeLiveData: LiveData<List<AnalyticsTypeItem>> =
        observeFirebaseConfigUseCase.execute(RemoteConfig.isTelephonyAvailable)
            .map(::buildItems)
            .asLiveData()

    private fun buildItems(isTelephonyAvailable: Boolean): List<AnalyticsTypeItem> {
        val isMeActionGrantedUseCase = isCallsAvailableUseCase.isMeActionGrantedUseCase
        val areCallsAvailable = isTelephonyAvailable && isMeActionGrantedUseCase.execute(GrantedAction.CALL_VIEW_ALL)
        val isChatDashboardGranted = isMeActionGrantedUseCase.execute(GrantedAction.ANALYTICS_DASHBOARD_CHAT_VIEW)
        return AnalyticsType.values()
            .filter { type -> isWidgetGrantedUseCase.execute(type.toWidgetType()) }
            .filter { type -> !type.isCalls || areCallsAvailable }
            .map { type -> AnalyticsTypeItem(type, isLocked = type.isOverdueDialogs && !isChatDashboardGranted) }
    }
}
