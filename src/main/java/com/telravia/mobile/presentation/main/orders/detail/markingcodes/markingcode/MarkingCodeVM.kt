/*
 * Backs the screen that edits one order product's marking code. The edited text lives in saved
 * state, and each change to it updates whether the save control is shown. Save picks add, edit or
 * delete from the stored code id, the order product id and the current text, then calls the
 * repository. A successful call publishes a result bundle and then a navigate-up event. Scanner
 * results arrive through onFragmentResult and go back to the view as one-time events; each new
 * input or save cancels any save still running.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes.markingcode

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.telravia.core.trimIfBlankNull
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.product.OrderProductMarkingCode
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class MarkingCodeVM(
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
    val orderRepository: OrderRepository,
) : ViewModel(),
    FragmentResultGenericListener<RequestKey> {

    val args = handle.getOrThrow<Args>("args")

    /**
     * Baseline for isSaveControlVisible: the stored code passed through trimIfBlankNull, or null
     * when there is no stored marking code.
     */
    private val initialCode = args.markingCode.orderProductMarkingCode?.code?.let { it.trimIfBlankNull() }
    private var saveJob: Job? = null

    /**
     * Kept under "state.code" in SavedStateHandle, so the typed text survives process recreation;
     * it starts from initialCode.
     */
    private val code = handle.getLiveData<String?>("state.code", initialCode)
    /**
     * Example: with initial "ABC", the text "ABC", "" or "  " hides the save control, while "ABD"
     * shows it.
     */
    val isSaveControlVisible: LiveData<Boolean> = code.map { !it.isNullOrBlank() && it != initialCode }

    private val codeChanged = MutableLiveData<Event<String>>()
    val onCodeChanged: LiveData<Event<String>> = codeChanged

    private val _isLoadingIndicatorVisible = MutableLiveData<Boolean>()
    val isLoadingIndicatorVisible: LiveData<Boolean> = _isLoadingIndicatorVisible

    private val showToast = MutableLiveData<Event<Toast.Args>>()
    val onShowToast: LiveData<Event<Toast.Args>> = showToast

    private val _result = MutableLiveData<Bundle>()
    val result: LiveData<Bundle> = _result

    private val navigateUp = MutableLiveData<Event<Unit>>()
    val onNavigateUp: LiveData<Event<Unit>> = navigateUp

    fun onCodeInputChanged(newValue: String?) {
        // Cancelling here stops a save started for the old text from finishing after the user has
        // edited it.
        saveJob?.cancel()
        code.value = newValue
    }

    fun save() {
        saveJob?.cancel()
        // These values are read before launch, so the coroutine saves what was current when save
        // was pressed.
        val initialId = args.markingCode.orderProductMarkingCode?.id
        val currentCode = code.value
        val orderProductId = args.markingCode.orderProduct.id
        saveJob = viewModelScope.launch {
            try {
                // An existing id with text means edit, and an existing id with null text means
                // delete; a blank string is not null, so it takes the edit path. With no id, it
                // adds only when both product id and text are present; otherwise nothing runs and
                // the indicator stays as it was.
                if (initialId != null) {
                    if (currentCode != null) {
                        _isLoadingIndicatorVisible.value = true
                        editMarkingCode(initialId, currentCode)
                    } else {
                        _isLoadingIndicatorVisible.value = true
                        deleteMarkingCode(initialId)
                    }
                } else if (orderProductId != null && currentCode != null) {
                    _isLoadingIndicatorVisible.value = true
                    addMarkingCode(orderProductId, currentCode)
                }
            } catch (e: CancellationException) {
                _isLoadingIndicatorVisible.value = false
                throw e
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                _isLoadingIndicatorVisible.value = false
                showToast.set(
                    Toast.Args(
                        Toast.Action.ERROR,
                        null,
                        e.toErrorMessage(),
                    )
                )
            }
        }
    }

    /**
     * The original marking code is paired with the one the repository returned; null means the
     * code was deleted.
     */
    fun setResult(code: OrderProductMarkingCode?) {
        _result.value = bundleOf(
            "result.initialMarkingCode" to args.markingCode,
            "result.updatedOrderProductMarkingCode" to code,
        )
    }

    private suspend fun addMarkingCode(orderProductId: String, code: String) {
        // The result is set before navigateUp fires, so it is already there when the screen
        // closes.
        setResult(orderRepository.addMarkingCode(orderProductId, code))
        navigateUp.call()
    }

    private suspend fun deleteMarkingCode(id: String) {
        orderRepository.deleteMarkingCode(id)
        setResult(null)
        navigateUp.call()
    }

    private suspend fun editMarkingCode(id: String, code: String) {
        setResult(orderRepository.editMarkingCode(id, code))
        navigateUp.call()
    }

    override fun onFragmentResult(bundle: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.Scanner -> {
                // The !! throws if the scanner bundle has no "result" string.
                val string = bundle.getString("result")!!
                // Drop a leading group separator character
                val value = if (string.startsWith("\u001d")) string.drop(1) else string
                codeChanged.set(value)
            }
        }
    }

    @Parcelize
    class Args(
        val markingCode: MarkingCode,
        val requestKey: String,
    ) : Parcelable
}

/** The results the marking-code screen listens for: the code read by the scanner. */
enum class RequestKey { Scanner }
