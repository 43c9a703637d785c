/*
 * Holds the rating form state and sends it to TicketRepository. The mark and comment live in
 * SavedStateHandle, defaulting to the values passed in args, and isSubmitControlEnabled is
 * recomputed whenever either changes. submit starts a coroutine that shows the loading indicator
 * and edits the ticket. On success it publishes the updated ticket as a Bundle and signals
 * navigation up; on failure it logs the exception, hides the indicator and emits an error toast.
 */
package com.telravia.mobile.presentation.main.more.tickets.detail.rate

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.TicketRepository
import com.telravia.mobile.model.ticket.TicketMark
import com.telravia.mobile.presentation.app.toast.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class RateTicketVM @Inject constructor(
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val ticketRepository: TicketRepository
) : ViewModel() {

    val args: Args = handle.getOrThrow("args")

    /**
     * Kept in the saved state handle so the choice survives recreation; args supply the initial
     * value.
     */
    val ticketMark = handle.getLiveData<TicketMark?>("state.mark", args.ticketMark)
    val comment = handle.getLiveData<CharSequence?>("state.comment", args.ticketComment)
    /**
     * The value is computed at once, so an observer gets the current state before either source
     * changes.
     */
    val isSubmitControlEnabled = MediatorLiveData<Boolean>().apply {
        addSource(ticketMark) { value = updateSubmitBtn() }
        addSource(comment) { value = updateSubmitBtn() }
        value = updateSubmitBtn()
    }

    private val _isLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isLoadingIndicatorVisible = _isLoadingIndicatorVisible as LiveData<Boolean>

    private val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast = showToast as LiveData<Event<Toast.Args>>

    private val _result = MutableLiveData<Bundle>()
    val result = _result as LiveData<Bundle>

    private val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp = navigateUp as LiveData<Event<Unit>>

    private var submitJob: Job? = null

    // A comment is required unless the mark is four or five
    private fun MediatorLiveData<Boolean>.updateSubmitBtn(): Boolean {
        // isValidMark is true when no mark is chosen or it is ONE to THREE, and isValidComment is
        // true when the comment is null or empty. The result is false only when both hold: THREE
        // with "" gives false, FOUR with "" gives true, and THREE with "ok" gives true.
        val isValidMark =
            ticketMark.value == null || ticketMark.value != TicketMark.FIVE && ticketMark.value != TicketMark.FOUR
        val isValidComment = comment.value.isNullOrEmpty()
        return !isValidMark || !isValidComment
    }

    fun submit(ticketMark: TicketMark, comment: String) {
        // Cancelling the previous job leaves only the latest submission running; its
        // CancellationException is rethrown below rather than shown as an error.
        submitJob?.cancel()
        submitJob = viewModelScope.launch {
            submitRating(ticketMark, comment)
        }
    }

    private suspend fun submitRating(mark: TicketMark, commentText: String) {
        _isLoadingIndicatorVisible.value = true
        try {
            val ticket = ticketRepository.editTicket(args.ticketId, mark, commentText)
            // On success the loading indicator stays visible while the dialog is dismissed through
            // onNavigateUp; the ticket goes under the "result" key.
            _result.value = bundleOf("result" to ticket)
            navigateUp()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logExceptionUseCase.log(e)

            _isLoadingIndicatorVisible.value = false
            showToast.set(
                Toast.Args(
                    Toast.Action.ERROR,
                    null,
                    e.toErrorMessage()
                )
            )
        }
    }

    private fun navigateUp() {
        navigateUp.call()
    }

    /**
     * Parcelable so it can be read from the saved state handle under "args"; requestKey names the
     * fragment result the dialog sets.
     */
    @Parcelize
    class Args(
        val ticketId: String,
        val ticketMark: TicketMark?,
        val ticketComment: String?,
        val requestKey: String
    ) : Parcelable
}
