/*
 * Backs the quick-response sheet: it loads groups through the repository, tracks loading in a
 * saved-state flag, and turns option picks into one-off events for observers. On creation it
 * registers a socket subscription and starts a load, and every incoming message that parses as an
 * event starts another load. Each load, once its job completes, clears the progress flag and posts
 * an adapter-refresh event. The subscription instance added at start is the one removed in
 * onCleared.
 */
package com.telravia.mobile.presentation.main.chats.bottom.response

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.MGConnectionRepository
import com.telravia.mobile.domain.repository.MgQuickResponseRepository
import com.telravia.mobile.model.mg.EventDataMessage
import com.telravia.mobile.model.mg.chat.response.QuickResponseOption
import com.telravia.mobile.model.mg.query.QuickResponseSheetSubscriptionQuery
import com.telravia.mobile.model.mg.socket.Subscription
import com.telravia.mobile.model.mg.socket.SubscriptionState
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuickResponseBottomSheetVM(
    private val mgConnectionRepository: MGConnectionRepository,
    private val quickResponseRepository: MgQuickResponseRepository,
    private val moshi: Moshi,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase,
) : BaseViewModel(logExceptionUseCase) {

    private val subscription = EventSubscription()
    val groupListFlow = quickResponseRepository.groupsList

    /**
     * Kept in the SavedStateHandle, so the flag survives process recreation; it starts as false.
     */
    private val _isUpdateInProgress = handle.getLiveData("KEY_STATE_UPDATE_IN_PROGRESS", false)
    val isUpdateInProgress: LiveData<Boolean> by this::_isUpdateInProgress

    /**
     * Null means no filter is applied; it is stored in saved state like the progress flag.
     */
    val _quickReplyFilterData = handle.getLiveData<QuickReplyFilterData?>("KEY_STATE_QUICK_REPLY_FILTER", null)
    val quickReplyFilterData: LiveData<QuickReplyFilterData?> get() = _quickReplyFilterData

    private val quickResponseClickedEvent = MutableLiveData<Event<Boolean>>()
    val onQuickResponseClickedEvent: LiveData<Event<Boolean>> by this::quickResponseClickedEvent
    private val quickResponseOptionClickedEvent = MutableLiveData<Event<QuickResponseOption>>()
    val onQuickResponseOptionClickedEvent: LiveData<Event<QuickResponseOption>> by this::quickResponseOptionClickedEvent
    private val refreshAdapter = MutableLiveData<Event<Boolean>>()

    val onRefreshAdapter: LiveData<Event<Boolean>> by this::refreshAdapter

    init {
        mgAddSubscription()
        // invokeOnCompletion runs however the job ends (success, failure or cancellation), so the
        // flag is cleared in every case; postValue is used because the handler may run off the
        // main thread.
        update().invokeOnCompletion {
            _isUpdateInProgress.postValue(false)
            refreshAdapter.set(true)
        }
    }

    /**
     * An option picked in the sheet: the open dialog sends the command or loads the response, then
     * learns that a pick ended the search.
     */
    fun onQuickResponseOptionClicked(option: QuickResponseOption) {
        quickResponseOptionClickedEvent.set(option)
        // The option event is set first, so observers get the chosen option before the signal that
        // a pick happened; that signal always carries true.
        quickResponseClickedEvent.set(true)
    }

    private fun mgAddSubscription(): Job = launchWithExceptionHandler {
        mgConnectionRepository.addSubscription(subscription)
    }

    private fun update(): Job = launchWithExceptionHandler {
        // Set inside the job just before the repository call, and cleared only by the completion
        // handlers at the call sites.
        _isUpdateInProgress.value = true
        quickResponseRepository.update()
    }

    override fun onCleared() {
        mgConnectionRepository.removeSubscription(subscription)
    }

    private inner class EventSubscription : Subscription {

        override val id = generateId()
        override val payload = QuickResponseSheetSubscriptionQuery()
        /**
         * Built once per subscription and reused for every incoming message.
         */
        private val eventDataMessageJsonAdapter = moshi.adapter(EventDataMessage.Set3::class.java)

        override fun onMessage(message: String) {
            viewModelScope.launch {
                // The parsed value is not used; it only gates the reload, so a message that parses
                // to null starts no update.
                eventDataMessageJsonAdapter.fromJson(message) ?: return@launch
                update().invokeOnCompletion {
                    _isUpdateInProgress.postValue(false)
                    refreshAdapter.set(true)
                }
            }
        }

        /**
         * Subscription state changes are ignored.
         */
        override fun onStateChanged(subscriptionState: SubscriptionState) {}
    }
}
