/*
 * Loads the ticket status groups once, when the view model is created. The footer list reports
 * progress: a refresh item while loading, nothing after success, and a retry item after a failure.
 * Tapping retry calls initialize again.
 */
package com.telravia.mobile.presentation.main.more.tickets.ticketstatus

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketStatusGroupsUseCase
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.presentation.app.item.RefreshItem
import com.telravia.mobile.presentation.app.item.RetryItem
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PickTicketStatusGroupVM @Inject constructor(
    handle: SavedStateHandle,
    private val getTicketStatusGroupsUseCase: GetTicketStatusGroupsUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
) : ViewModel() {

    val args = handle.getOrThrow<Args>("args")

    /**
     * This tracks the load in progress so that a second call does not start a parallel load.
     */
    private var initializeJob: Job? = null

    private val _ticketStatusGroups = MutableLiveData<List<TicketStatusGroup>>()
    val ticketStatusGroups: LiveData<List<TicketStatusGroup>> = _ticketStatusGroups

    private val _footerItems = MutableLiveData<List<Any>?>()
    val footerItems: LiveData<List<Any>?> = _footerItems

    init {
        initialize()
    }

    fun initialize() {
        // A call made while a load is still active returns at once, so repeated retry taps launch
        // only one request.
        if (initializeJob?.isActive == true) return

        initializeJob = viewModelScope.launch {
            // The loading item appears before the request starts, which also replaces any earlier
            // retry item.
            _footerItems.value = listOf(RefreshItem)
            try {
                val item = getTicketStatusGroupsUseCase.execute()
                _ticketStatusGroups.value = item
                // A null footer removes the loading item once the groups are shown.
                _footerItems.value = null
            } catch (e: Exception) {
                // On failure the error is logged and turned into a message. The previously loaded
                // groups stay as they were.
                logExceptionUseCase.log(e)
                val error = e.toErrorMessage()
                _footerItems.value = listOf(RetryItem(error, true) { initialize() })
            }
        }
    }

    /** [selectedItemId] is the group chosen so far (null: none), marked in the list. */
    @Parcelize
    data class Args(val selectedItemId: TicketStatusGroup?) : Parcelable
}
