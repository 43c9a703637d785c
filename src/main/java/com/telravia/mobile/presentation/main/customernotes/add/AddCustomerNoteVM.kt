/*
 * Saves a new note for the customer id in its arguments and reports progress through LiveData. The
 * fragment copies the editor text into customerNoteText and calls save(), which runs the
 * repository call in viewModelScope. During the call the progress view shows and the save item and
 * editor are locked. Success publishes an empty result Bundle and then a navigate-up event;
 * failure restores the controls and sends an error toast.
 */
package com.telravia.mobile.presentation.main.customernotes.add

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.core.trimIfBlankNull
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.presentation.app.toast.Toast
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class AddCustomerNoteVM
@Inject constructor(
    savedStateHandle: SavedStateHandle,
    val logExceptionUseCase: LogExceptionUseCase,
    val customerRepository: CustomerRepository,
) : ViewModel() {

    @Parcelize
    class Args(
        val customerId: String,
        val requestKey: String,
    ) : Parcelable

    // Throws at construction if the "args" entry is missing from the saved state.
    val args = savedStateHandle.getOrThrow<Args>("args")

    var customerNoteText = ""

    val _isLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isLoadingIndicatorVisible: LiveData<Boolean> = _isLoadingIndicatorVisible

    val _isSaveControlVisible = MutableLiveData<Boolean>()
    val isSaveControlVisible: LiveData<Boolean> = _isSaveControlVisible

    val _isTextEditable = MutableLiveData<Boolean>()
    val isTextEditable: LiveData<Boolean> = _isTextEditable

    val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast: LiveData<Event<Toast.Args>> = showToast

    val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    var saveJob: Job? = null

    fun save() {
        // Ignores taps while a save runs; when trimIfBlankNull yields null the method also returns
        // without touching any LiveData.
        if (saveJob?.isActive == true) return
        // Line breaks are stored in self-closing form
        val text = customerNoteText.replace("<br>", "<br/>").trimIfBlankNull() ?: return
        saveJob = viewModelScope.launch {
            _isLoadingIndicatorVisible.value = true
            _isSaveControlVisible.value = false
            _isTextEditable.value = false
            try {
                customerRepository.createCustomerNote(args.customerId, text)
                // Setting the result before navigateUp lets the fragment hand it to the caller
                // before popping itself; the controls stay locked because the screen closes.
                _result.value = Bundle()
                navigateUp.call()
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                // Undoing the lock lets the user edit and retry; saveJob is finished, so the next
                // save() goes through.
                _isLoadingIndicatorVisible.value = false
                _isSaveControlVisible.value = true
                _isTextEditable.value = true
                showToast.set(Toast.Args(Toast.Action.ERROR, null, e.toErrorMessage()))
            }
        }
    }
}
