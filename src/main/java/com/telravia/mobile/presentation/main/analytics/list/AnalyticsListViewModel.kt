/*
 * Turns the repository's widget stream into list UI state, keeping only widgets whose type passes
 * the grant check, and fires a one-time first-launch event. Widgets flow from getAllWidgets
 * through mapWidgets into onStateChanged, and each mapping also records the shown kinds in
 * lastWidgetCodeList. The first-launch check runs once per instance from init, separately from the
 * widget stream.
 */
package com.telravia.mobile.presentation.main.analytics.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.domain.interactor.analytics.IsWidgetGrantedUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AnalyticsWidgetRepository
import com.telravia.mobile.presentation.main.analytics.delegates.AnalyticsWidgetBottomSheetMenuDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.telravia.mobile.model.analytics.AnalyticsWidget
import com.telravia.mobile.presentation.main.analytics.list.model.AnalyticsListUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnalyticsListViewModel @Inject constructor(
    val isWidgetGrantedUseCase: IsWidgetGrantedUseCase,
    val analyticsWidgetRepository: AnalyticsWidgetRepository,
    val analyticsEventUseCase: LogAnalyticsEventUseCase,
    bottomSheetMenuDelegateFactory: AnalyticsWidgetBottomSheetMenuDelegate.Factory,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    val firstLaunch = MutableLiveData<Event<Unit>>()
    /**
     * Same object as firstLaunch, so observers of either see the same events.
     */
    val onFirstLaunch = firstLaunch

    /**
     * Null until the first widget list is mapped, then replaced on every emission.
     */
    var lastWidgetCodeList: List<String>? = null

    /**
     * asLiveData collects the flow only while there are active observers, so lastWidgetCodeList
     * updates only then too.
     */
    val onStateChanged = analyticsWidgetRepository.getAllWidgets().mapWidgets().asLiveData()

    val bottomSheetMenuDelegate =
        bottomSheetMenuDelegateFactory.create(this, handle)

    init {
        viewModelScope.launch {
            // The flag is stored as done before the event fires, so later instances skip this
            // branch.
            if (analyticsWidgetRepository.isFirstLaunch()) {
                analyticsWidgetRepository.setFirstLaunchDone()
                firstLaunch.call()
            }
        }
    }

    /**
     * The widgets the user's grants allow, in their order, or Empty when none is left; the kinds
     * shown are kept in lastWidgetCodeList.
     */
    private fun Flow<List<AnalyticsWidget>>.mapWidgets(): Flow<AnalyticsListUIState> = map { widgets ->
        val granted = widgets.filter { isWidgetGrantedUseCase.execute(it.type) }
        // Stores the simple name of each type's runtime class, so two widgets of one type class
        // give duplicate entries.
        lastWidgetCodeList = granted.map { it.type.javaClass.simpleName }
        if (granted.isEmpty()) AnalyticsListUIState.Empty else AnalyticsListUIState.Success(granted)
    }
}
