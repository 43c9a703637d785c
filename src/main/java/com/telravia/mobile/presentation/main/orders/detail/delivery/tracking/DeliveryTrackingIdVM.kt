/*
 * Holds the state behind the tracking-id sheet and saves the id for an order. The arguments and
 * the edited id come from the SavedStateHandle, so the typed id survives recreation. setExternalId
 * first checks that the order is not locally created and that the repository treats it as saved
 * against the initial order, then calls the repository and reports through the loading, toast and
 * result LiveData. Coroutine failures reset loading and show an error toast.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.tracking

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.post
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.mobile.R
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class DeliveryTrackingIdVM(
    handle: SavedStateHandle,
    leuc: LogExceptionUseCase,
    val orderRepository: OrderRepository
) : BaseViewModel(leuc) {

    val args = handle.getOrThrow<Args>("args")

    /**
     * Stored in saved state under KEY_EXTERNAL_ID; the order's existing external id, or null when
     * it has no integration delivery data, is only the starting value.
     */
    private val _externalId = handle.getLiveData(KEY_EXTERNAL_ID, args.order.integrationDeliveryData?.externalId)
    val externalId = _externalId

    private val _isLoading = MutableLiveData(false)
    val isLoading = _isLoading

    private val _resultEvent = MutableLiveData<Event<Bundle>>()
    val onResult = _resultEvent

    // ---------- DELIVERY ----------

    fun setExternalId() {
        launchWithExceptionHandler {
            // An order that is locally created or unsaved gets ORDER_NOT_SAVED back, and no
            // request is sent.
            if (args.order.isLocallyCreated || !orderRepository.isSavedInTermsOfEditOrder(args.order, args.initialOrder)) {
                _resultEvent.post(bundleOf(KEY_RESULT to Result.ORDER_NOT_SAVED))
                return@launchWithExceptionHandler
            }

            _isLoading.value = true
            // Both values must be non-null here; !! throws otherwise.
            val externalId = _externalId.value!!
            val orderId = args.order.id!!
            val response = orderRepository.setGenericDeliveryExternalId(externalId, orderId)
            _isLoading.value = false

            if (response.success) {
                _resultEvent.post(bundleOf(KEY_RESULT to Result.SUCCESS))
            } else {
                // A failed response posts no result, so the sheet stays open; it shows the server
                // message, or the general error text when that message is null.
                showToastEvent.post(
                    Toast.Args(
                        Toast.Action.ERROR,
                        message = response.message ?: App.APPLICATION.getString(R.string.error_message_general)
                    )
                )
            }
        }
    }

    // ---------- Error Handling ----------

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        // Loading is reset here because an exception skips the reset after the repository call.
        _isLoading.value = false
        showToastEvent.post(
            Toast.Args(
                Toast.Action.ERROR,
                text = throwable.toErrorMessage()
            )
        )
    }

    // ---------- Nested Types ----------

    @Parcelize
    data class Args(
        val order: Order.Set1,
        val initialOrder: Order.Set1,
        val requestKey: String
    ) : Parcelable

    /**
     * Parcelable so that a value can be put in the result Bundle under KEY_RESULT.
     */
    @Parcelize
    enum class Result : Parcelable {
        SUCCESS,
        ORDER_NOT_SAVED
    }

    companion object {
        const val KEY_RESULT = "KEY_RESULT"

        private const val KEY_EXTERNAL_ID = "KEY_EXTERNAL_ID"
    }
}
