/*
 * Backs the screen for writing a reply to a ticket. The draft text lives in the SavedStateHandle,
 * and the Submit control's visibility is derived from it. submit() creates the message, uploads
 * the picked files and reloads the ticket. On success it publishes the ticket as a result Bundle
 * and fires a navigate-up Event. On failure it logs the exception, clears the loading state and
 * posts an error toast.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail.createmessage

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.trimIfBlankNull
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.ticket.GetTicketUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.app.view.files.AttachedFilesDelegate
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.more.tickets.model.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class CreateTicketMessageVM @Inject constructor(
    handle: SavedStateHandle,
    val getTicketUseCase: GetTicketUseCase,
    val ticketRepository: TicketRepository,
    logExceptionUseCase: LogExceptionUseCase,
    attachedFilesDelegateFactory: AttachedFilesDelegate.Factory
) : BaseViewModel(logExceptionUseCase) {

    /**
     * submit uses ticketId and lastMessageId from these arguments. They are read from the
     * saved-state key "args".
     */
    val args = handle.getOrThrow<Args>("args")

    /**
     * The draft is stored under "state.message" and starts as null, so a recreated ViewModel gets
     * back the text already typed.
     */
    val message = handle.getLiveData<String?>("state.message", null)

    /**
     * Only the failure path in submit resets this to NOT_LOADING. After a successful submit it
     * stays in a loading state while the screen navigates up.
     */
    val _isLoadingIndicatorVisible = MutableLiveData(LoadingState.NOT_LOADING)
    val isLoadingIndicatorVisible = _isLoadingIndicatorVisible as LiveData<LoadingState>

    /**
     * Submit is shown only when the text is non-null and trimIfBlankNull returns non-null for
     * it.
     */
    val isSubmitControlVisible = message.map { it?.trimIfBlankNull() != null }

    val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast = showToast as LiveData<Event<Toast.Args>>

    /**
     * Holds the refreshed ticket under the key "result" once a submit succeeds.
     */
    val _result = MutableLiveData<Bundle>()
    val result = _result as LiveData<Bundle>

    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp = navigateUp as LiveData<Event<Unit>>

    var submitJob: Job? = null

    val attachedFilesDelegate = attachedFilesDelegateFactory.create(this, handle)

    fun submit() {
        // While an earlier submit is still running, later calls do nothing, so a double tap sends
        // one message.
        if (submitJob?.isActive == true) return
        // The text is captured before the coroutine starts, and a null draft is sent as an empty
        // string.
        val message = message.value.orEmpty()
        submitJob = viewModelScope.launch {
            val pickedFiles = attachedFilesDelegate.pickedFiles
            // LOADING_FILE is chosen when at least one file was picked; with no files it is plain
            // LOADING.
            _isLoadingIndicatorVisible.value =
                if (pickedFiles.isEmpty()) LoadingState.LOADING else LoadingState.LOADING_FILE
            try {
                val messages = ticketRepository.createMessage(args.ticketId, message, args.lastMessageId)
                // Files are attached to the newest created message, falling back to the last known one
                val messageId = messages.lastOrNull()?.id ?: args.lastMessageId
                // This runs even when pickedFiles is empty.
                ticketRepository.uploadMessageDocuments(messageId, pickedFiles)
                // The ticket is fetched again after the create and upload steps, so the result
                // reflects the new message.
                val ticket = getTicketUseCase.execute(args.ticketId)
                _result.value = bundleOf("result" to ticket)
                navigateUp.call()
            } catch (ex: Exception) {
                // Any Exception from the create, upload or reload steps lands here, including one
                // thrown after the message was already created.
                logExceptionUseCase.log(ex)
                _isLoadingIndicatorVisible.value = LoadingState.NOT_LOADING
                showToast.set(
                    Toast.Args(
                        Toast.Action.ERROR,
                        null,
                        ex.toErrorMessage()
                    )
                )
            }
        }
    }

    @Parcelize
    class Args(
        val ticketId: String,
        val ticketSubject: String?,
        val lastMessageId: String,
        val requestKey: String
    ) : Parcelable
}
