/*
 * Holds the state of the customer-note screen and runs its only action, deleting the note. The
 * arguments come from the saved-state handle under "args", the key the fragment's newInstance
 * writes, and getOrThrow fails construction if they are missing. delete() drives every LiveData
 * here: it shows the loading indicator, hides the delete control and calls the repository. It then
 * either publishes a result and an up-navigation event, or restores the controls and posts an
 * error toast.
 */
package com.telravia.mobile.presentation.main.customernotes.detail

import com.telravia.mobile.presentation.app.utils.toErrorMessage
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
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.customer.note.CustomerNote
import com.telravia.mobile.presentation.app.toast.Toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class CustomerNoteVM(handle: SavedStateHandle, private val logExceptionUseCase: LogExceptionUseCase, private val customerRepository: CustomerRepository) : ViewModel() {

    val args = handle.getOrThrow<Args>("args")

    private val _isLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isLoadingIndicatorVisible = _isLoadingIndicatorVisible as LiveData<Boolean>

    /**
     * This LiveData starts with no value, so the menu item keeps its inflated visibility until a
     * delete attempt sets it.
     */
    private val _isDeleteControlVisible = MutableLiveData<Boolean>()
    val isDeleteControlVisible = _isDeleteControlVisible as LiveData<Boolean>

    private val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast = showToast as LiveData<Event<Toast.Args>>

    private val _result = MutableLiveData<Bundle>()
    val result = _result as LiveData<Bundle>

    private val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp = navigateUp as LiveData<Event<Unit>>

    private var deleteJob: Job? = null

    fun delete() {
        // Repeated taps while a deletion runs are ignored. Once a job finishes, including after a
        // failure, a new attempt may start.
        if (deleteJob?.isActive == true) return
        deleteJob = viewModelScope.launch {
            _isLoadingIndicatorVisible.value = true
            _isDeleteControlVisible.value = false
            try {
                val customerNoteId = args.customerNote.id
                customerRepository.deleteCustomerNote(customerNoteId)
                // The result is set before navigateUp, so the fragment hands the bundle to its
                // parent before the pop.
                _result.value = Bundle()
                navigateUp.call()
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                _isLoadingIndicatorVisible.value = false
                _isDeleteControlVisible.value = true
                showToast.set(Toast.Args(Toast.Action.ERROR, null, e.toErrorMessage()))
            }
        }
    }

    /**
     * requestKey serves both as the fragment-result key and as the input the fragment uses to
     * choose the analytics scene.
     */
    @Parcelize
    data class Args(val customerNote: CustomerNote, val isCustomerCorporate: Boolean, val requestKey: String) : Parcelable
}
