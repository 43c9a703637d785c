/*
 * Loads the discount privilege types available for the order passed in saved-state args and
 * exposes them to the dialog as LiveData. It also exposes the loading and retry state and the
 * chosen result. Loading starts in init and again on each retry. A failure is logged and becomes a
 * retry state that carries an error message.
 */
package com.telravia.mobile.presentation.main.orders.detail.privilegetype

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderPrivilegeType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class OrderPrivilegeTypeVM @Inject constructor(
    handle: SavedStateHandle,
    private val logExceptionUseCase: LogExceptionUseCase,
    private val orderRepository: OrderRepository
) : ViewModel() {

    /**
     * Read once at construction from the "args" key. Args is Parcelable so it can be kept in saved
     * state.
     */
    val args = handle.getOrThrow<Args>("args")

    private val _initializeState = MutableLiveData<InitializeState>()
    val initializeState = _initializeState
    private var initializeJob: Job? = null

    private val _privileges = MutableLiveData<List<OrderPrivilegeType>>()
    val privileges = _privileges

    private val _result = MutableLiveData<OrderPrivilegeType>()
    val result = _result

    private val navigateUp = MutableLiveData<Unit>()
    val onNavigateUp = navigateUp

    init {
        initialize()
    }

    fun initialize() {
        // A second call while a load is running does nothing, so two quick retry taps start only
        // one request. Once a job has finished or failed, a retry runs again.
        if (initializeJob?.isActive == true) return
        initializeJob = viewModelScope.launch {
            // The state is reset first, so the retry control and any old error message are cleared
            // before the request starts.
            _initializeState.value = InitializeState(
                isInitializeLoadingIndicatorVisible = true,
                isRetryInitializeControlVisible = false,
                retryInitializeDescription = null
            )

            try {
                _privileges.value = orderRepository.calculateOrderDiscountPrivileges(args.order)
                // The copy keeps the fields set at the start of this job. Only one job runs at a
                // time, so that value is still present.
                _initializeState.value = _initializeState.value?.copy(
                    isInitializeLoadingIndicatorVisible = false
                )
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
                // On failure the privileges list is left as it was, so a list from an earlier
                // successful load stays shown.
                _initializeState.value = _initializeState.value?.copy(
                    isInitializeLoadingIndicatorVisible = false,
                    isRetryInitializeControlVisible = true,
                    retryInitializeDescription = e.toErrorMessage()
                )
            }
        }
    }

    @Parcelize
    data class Args(val order: Order.Set1) : Parcelable

    /**
     * retryInitializeDescription holds the error message from the last failed load and is null
     * while loading.
     */
    data class InitializeState(
        val isInitializeLoadingIndicatorVisible: Boolean,
        val isRetryInitializeControlVisible: Boolean,
        val retryInitializeDescription: String?
    )
}
