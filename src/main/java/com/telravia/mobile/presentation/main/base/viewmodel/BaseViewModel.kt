package com.telravia.mobile.presentation.main.base.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.R
import com.telravia.mobile.presentation.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.presentation.app.dialog.AlertDialogFragment
import com.telravia.mobile.presentation.app.toast.Toast

/**
 * Base of the screens' view models. Its one-shot events are what every base fragment turns into
 * UI: an alert dialog, a toast, hiding the loading toast, leaving the screen, or a fragment result
 * (request key and result bundle) for the screen that opened this one.
 */
abstract class BaseViewModel(val logExceptionUseCase: LogExceptionUseCase) : ViewModel() {

    val showAlertEvent = MutableLiveData<Event<AlertDialogFragment.Args>>()
    open val onShowAlertEvent: LiveData<Event<AlertDialogFragment.Args>> = showAlertEvent

    val showToastEvent = MutableLiveData<Event<Toast.Args>>()
    open val onShowToastEvent: LiveData<Event<Toast.Args>> = showToastEvent

    val hideLoadingToastEvent = MutableLiveData<Event<Unit>>()
    val onHideLoadingToastEvent: LiveData<Event<Unit>> = hideLoadingToastEvent

    val navigateUpEvent = MutableLiveData<Event<Unit>>()
    val onNavigateUpEvent: LiveData<Event<Unit>> = navigateUpEvent

    val setResultEvent = MutableLiveData<Event<Pair<String, Bundle>>>()
    val onsetResultEvent: LiveData<Event<Pair<String, Bundle>>> = setResultEvent

    /**
     * What a failed [launchWithExceptionHandler] coroutine without its own error handler does: the
     * error is logged and shown in an error toast.
     */
    open fun onCoroutineException(throwable: Throwable) {
        logExceptionUseCase.log(throwable)
        showToastEvent.value = Event(
            Toast.Args(Toast.Action.ERROR, message = throwable.message ?: App.getAppString(R.string.error_message_general))
        )
    }

    /**
     * Runs [block] in the model's scope (so it is cancelled when the model is cleared); an error it
     * throws goes to [onError] when given, else to [onCoroutineException]. Cancellation is not an
     * error.
     */
    fun launchWithExceptionHandler(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable -> onError?.invoke(throwable) ?: onCoroutineException(throwable) },
        block = block,
    )

    /** System Back: leaves the screen unless a subclass has something to ask first. */
    open fun onBackClicked() {
        navigateUpEvent.call()
    }
}
