package com.telravia.mobile.presentation.main.orders.detail.payment

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.zzb
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.getOrThrow
import com.telravia.core.call
import com.telravia.core.post
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.data.repository.OrderRepositoryImpl
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.domain.interactor.config.IsFirebaseConfigEnabledUseCase
import com.telravia.mobile.domain.interactor.logger.LogAnalyticsEventUseCase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.EditOrderUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.PaymentsRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.order.payment.PaymentStatus
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

class PaymentVM(
    application: Application,
    val editOrderUseCase: EditOrderUseCase,
    private val getOrderPaymentDataUseCase: zzb,
    private val getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    val orderRepository: OrderRepository,
    private val paymentsRepository: PaymentsRepository,
    val isConfigEnabledUseCase: IsFirebaseConfigEnabledUseCase,
    handle: SavedStateHandle,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase), FragmentResultGenericListener<Any?> {

    private val args: Args = handle.getOrThrow("args")
    val requestKey: String = args.requestKey

    val exitPayment = MutableLiveData<Event<Unit>>()
    val onExitPayment: LiveData<Event<Unit>> = exitPayment

    val pickStatusEvent = MutableLiveData<Event<Unit>>()
    val onPickStatusEvent: LiveData<Event<Unit>> = pickStatusEvent

    val pickPaidAtEvent = MutableLiveData<Event<Unit>>()
    val onPickPaidAtEvent: LiveData<Event<Unit>> = pickPaidAtEvent

    /**
     * The payment shown is the one in the order whose identifier equals args.paymentId; first
     * throws if none matches. A saved state, when present, replaces this default.
     */
    val _viewStateLiveData = handle.getLiveData(
        "KEY_STATE_VIEW_STATE",
        ViewState(args.order.payments.first { it.identifier == args.paymentId })
    )
    val viewStateLiveData: LiveData<ViewState> = _viewStateLiveData

    private val _paymentTypesLiveData = handle.getLiveData<List<*>>("STATE_PAYMENT_TYPES")

    val _paymentStatusesLiveData =
        handle.getLiveData<ArrayList<PaymentStatus.Set1>>("STATE_PAYMENT_STATUSES")

    /**
     * Read once. Every handler mutates this same instance and re-posts it, so observers get the
     * change and the saved state keeps it.
     */
    val viewState: ViewState = _viewStateLiveData.value!!

    private val _isLoadingLiveData = handle.getLiveData("STATE_IS_LOADING", false)
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    private val _retryExceptionLiveData =
        handle.getLiveData<Exception?>("KEY_STATE_RETRY_EXCEPTION", null)
    val retryExceptionLiveData: LiveData<Exception?> = _retryExceptionLiveData

    val _orderLiveData =
        handle.getLiveData("KEY_STATE_ORDER", args.order)
    /**
     * Never null, because the saved-state entry defaults to args.order.
     */
    val order: Order.Set1 get() = _orderLiveData.value!!
    val _initialOrderLiveData =
        handle.getLiveData("KEY_STATE_INITIAL_ORDER", args.initialOrder)

    val currencySymbol: String? by lazy {
        // Null when no currency code is set. Currency.getInstance throws for a code that is not
        // ISO 4217.
        getOrderCurrencyCodeUseCase()?.let { Currency.getInstance(it).symbol }
    }

    val isOrderSaved: Boolean
        get() = !order.isLocallyCreated && (orderRepository as OrderRepositoryImpl).isSavedInTermsOfEditOrder(
            order,
            _initialOrderLiveData.value!!
        )

    private var loadPaymentDataJob: Job? = null

    init {
        loadPaymentData()
    }

    fun loadPaymentData() {
        // Cancels any earlier load, so only the latest attempt sets the loading and retry state.
        loadPaymentDataJob?.cancel()
        loadPaymentDataJob = launchWithExceptionHandler({ exception ->
            _isLoadingLiveData.value = false
            // Keeps the failure for a retry prompt. The next attempt clears it before loading.
            _retryExceptionLiveData.value = exception
        }, block = {
            _retryExceptionLiveData.value = null
            _isLoadingLiveData.value = true
            getOrderPaymentDataUseCase.execute().await()

            _isLoadingLiveData.value = false
        })
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        showToastEvent.post(Toast.Args(Toast.Action.ERROR, message = throwable.toErrorMessage()))
        // Any coroutine failure clears all in-progress flags, so no spinner stays on after an
        // error.
        viewState.apply {
            isLinkGenerateInProgress = false
            isPaymentApproveInProgress = false
            isPaymentRefundInProgress = false
            isPaymentCancelInProgress = false
            isPaymentLoading = false
        }
        _viewStateLiveData.value = viewState
    }

    fun onReloadPayment(orderId: String, paymentId: String) {
        launchWithExceptionHandler {
            viewState.isPaymentLoading = true
            _viewStateLiveData.value = viewState
            // Keeps the loading state shown for at least DELAY_START_WATCHING ms
            val debounceJob = async { delay(DELAY_START_WATCHING) }

            val payment = paymentsRepository.reloadPayment(orderId, paymentId)
            // Waits out the rest of the minimum delay. If the reload takes 100 ms, the spinner
            // stays about 300 ms more.
            debounceJob.join()
            payment?.let {
                _orderLiveData.apply {
                    // The order is changed in place and then reassigned, so observers and saved
                    // state see the new payment list.
                    value = order
                        .apply { payments.replaceAll { if (it.identifier == paymentId) payment else it } }
                }
                viewState.payment = payment
                viewState.isPaymentLoading = false
                _viewStateLiveData.value = viewState
            } ?: exitPayment.call()
        }
    }

    fun updatePaymentStatus(extras: ArrayList<Extra>?) {
        // Only the first selected status is used. An empty list clears the status to null, and a
        // payload of another type throws.
        val paymentStatus = extras
            ?.map { it.payload as PaymentStatus.Set1 }
            ?.firstOrNull()
        viewState.payment.status = paymentStatus
        _viewStateLiveData.value = viewState
    }

    override fun onFragmentResult(result: Bundle, key: Any?) {
        // Keys that are not a RequestKey throw here.
        when (key as RequestKey) {
            RequestKey.PICK_STATUS -> result.getParcelableArrayList<Extra>("result.selectedItems")
                ?.let { updatePaymentStatus(it) }

            RequestKey.PICK_PAID_AT -> {
                viewState.payment.paidAt = SavedTaskFilter.Companion.getResultDate(result)
                _viewStateLiveData.value = viewState
            }
        }
    }

    companion object {
        private const val DELAY_START_WATCHING = 400L
    }

    enum class RequestKey {
        PICK_STATUS,
        PICK_PAID_AT
    }

    @Parcelize
    data class Args(
        val order: Order.Set1,
        val initialOrder: Order.Set1,
        val paymentId: String,
        val requestKey: String
    ) : Parcelable

    @Parcelize
    data class ViewState(
        var payment: Payment.Set1,
        var isLinkGenerateInProgress: Boolean = false,
        var isPaymentApproveInProgress: Boolean = false,
        var isPaymentRefundInProgress: Boolean = false,
        var isPaymentCancelInProgress: Boolean = false,
        var isPaymentLoading: Boolean = false,
    ) : Parcelable
}
