/*
 * Backs the screen that edits one payment of an order. It keeps the working order, a baseline copy
 * of it and the edited payment in SavedStateHandle-backed LiveData, and loads the status and type
 * choices. It calls the payments repository to reload, approve, refund, cancel or invoice the
 * payment. Each change is made on one mutable ViewState instance, which is then set again into its
 * LiveData so observers redraw. Each payment the CRM answers with is also written into the order's
 * payment list, so the order and the screen agree. Screen actions pass through a channel and run
 * strictly one at a time, while picker results arrive through onFragmentResult.
 */
package com.telravia.mobile.presentation.main.orders.detail.payment

import com.telravia.mobile.presentation.app.utils.toErrorMessage
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.mobile.domain.interactor.order.payment.GetOrderPaymentDataUseCase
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
import com.telravia.mobile.model.order.payment.PaymentInvoice
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.extras.ExtrasVM
import com.telravia.mobile.presentation.app.dialog.PickDateDialogFragment
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.telravia.mobile.model.other.Money
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx2.await
import kotlinx.parcelize.Parcelize

class PaymentVM(
    application: Application,
    val editOrderUseCase: EditOrderUseCase,
    private val getOrderPaymentDataUseCase: GetOrderPaymentDataUseCase,
    val getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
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

    val pickStatusEvent = MutableLiveData<Event<ExtrasVM.Args>>()
    val onPickStatusEvent: LiveData<Event<ExtrasVM.Args>> = pickStatusEvent

    val pickPaidAtEvent = MutableLiveData<Event<PickDateDialogFragment.Args>>()
    val onPickPaidAtEvent: LiveData<Event<PickDateDialogFragment.Args>> = pickPaidAtEvent

    /**
     * Built from the order's payment whose identifier equals args.paymentId only when the handle
     * holds no saved value yet, so after recreation the saved ViewState wins. A null payments list
     * or no matching payment throws while the view model is created.
     */
    val _viewStateLiveData = handle.getLiveData(
        "KEY_STATE_VIEW_STATE",
        ViewState(args.order.payments!!.first { it.identifier == args.paymentId })
    )
    val viewStateLiveData: LiveData<ViewState> = _viewStateLiveData

    private val _paymentTypesLiveData = handle.getLiveData<List<*>>("STATE_PAYMENT_TYPES")

    val _paymentStatusesLiveData =
        handle.getLiveData<ArrayList<PaymentStatus.Set1>>("STATE_PAYMENT_STATUSES")

    /**
     * The one ViewState instance every method mutates. Changing its fields alone notifies no
     * observer, so each change is followed by setting it into _viewStateLiveData again. Putting a
     * different instance into that LiveData would leave this reference stale.
     */
    val viewState: ViewState = _viewStateLiveData.value!!

    private val _isLoadingLiveData = handle.getLiveData("STATE_IS_LOADING", false)
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    private val _retryExceptionLiveData =
        handle.getLiveData<Throwable?>("KEY_STATE_RETRY_EXCEPTION", null)
    val retryExceptionLiveData: LiveData<Throwable?> = _retryExceptionLiveData

    /**
     * The working order. onPaymentChanged and onReloadPayment change its payment list in place and
     * then set it again, so the handle and observers see the change.
     */
    val _orderLiveData =
        handle.getLiveData("KEY_STATE_ORDER", args.order)
    val order: Order.Set1 get() = _orderLiveData.value!!
    /**
     * Baseline that isOrderSaved compares the working order against.
     */
    val _initialOrderLiveData =
        handle.getLiveData("KEY_STATE_INITIAL_ORDER", args.initialOrder)

    /**
     * Lazy, so the symbol is resolved once from the order at first use and does not follow later
     * changes to the order.
     */
    val currencySymbol: String by lazy {
        // The order's currency (its site's, else the base one). Currency.getInstance throws for a
        // code that is not ISO 4217.
        getOrderCurrencyCodeUseCase.execute(order).let { Currency.getInstance(it).symbol }
    }

    /**
     * False for an order created on the device; otherwise true only when the repository judges the
     * working order saved relative to the initial one. The repository must be an
     * OrderRepositoryImpl, or the cast throws.
     */
    val isOrderSaved: Boolean
        get() = !order.isLocallyCreated && (orderRepository as OrderRepositoryImpl).isSavedInTermsOfEditOrder(
            order,
            _initialOrderLiveData.value!!
        )

    /**
     * Kept so that a new load can cancel one still running, for example when the user retries
     * while the first request hangs.
     */
    private var loadPaymentDataJob: Job? = null

    /**
     * Runs after every property above has been initialized; loadPaymentData writes several of
     * them.
     */
    init {
        loadPaymentData()
    }

    fun loadPaymentData() {
        loadPaymentDataJob?.cancel()
        // On failure the loader is hidden and the error is kept in retryExceptionLiveData for the
        // screen's retry. A new attempt clears the old error before loading.
        loadPaymentDataJob = launchWithExceptionHandler({ exception ->
            _isLoadingLiveData.value = false
            _retryExceptionLiveData.value = exception
        }, block = {
            _retryExceptionLiveData.value = null
            _isLoadingLiveData.value = true
            val data = getOrderPaymentDataUseCase.execute().await()
            _paymentStatusesLiveData.value = ArrayList(data.paymentStatuses.filterIsInstance<PaymentStatus.Set1>())
            _paymentTypesLiveData.value = data.paymentTypes

            _isLoadingLiveData.value = false
        })
    }

    /**
     * Whatever step failed, every progress flag is cleared so no spinner stays up, and the error
     * is shown as a toast.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        showToastEvent.post(Toast.Args(Toast.Action.ERROR, message = throwable.toErrorMessage()))
        viewState.apply {
            isLinkGenerateInProgress = false
            isPaymentApproveInProgress = false
            isPaymentRefundInProgress = false
            isPaymentCancelInProgress = false
            isPaymentLoading = false
        }
        _viewStateLiveData.value = viewState
    }

    /**
     * Example: a reload answering after 100 ms keeps the loader on for the full 400 ms, while one
     * answering after 600 ms is shown at once. A null answer closes the screen instead and leaves
     * isPaymentLoading set.
     */
    fun onReloadPayment(orderId: String, paymentId: String) {
        launchWithExceptionHandler {
            viewState.isPaymentLoading = true
            _viewStateLiveData.value = viewState
            // Keeps the loading state shown for at least DELAY_START_WATCHING ms
            val debounceJob = async { delay(DELAY_START_WATCHING) }

            // Runs while the delay counts down, so the wait overlaps the request instead of adding
            // to it.
            val payment = paymentsRepository.reloadPayment(orderId, paymentId)
            debounceJob.join()
            // The payment is matched by identifier, not id, both in the order and on screen.
            payment?.let {
                _orderLiveData.apply {
                    value = order
                        .apply { payments?.replaceAll { if (it.identifier == paymentId) payment else it } }
                }
                viewState.payment = payment
                viewState.isPaymentLoading = false
                _viewStateLiveData.value = viewState
            } ?: exitPayment.call()
        }
    }

    /**
     * The screen's requests, handled one after another in the order they came, so a save started by
     * one finishes before the next reads the order.
     */
    private val viewActions = Channel<ViewAction>(Channel.UNLIMITED)

    /**
     * The loop reads viewActions, so this block has to stay below that declaration.
     */
    init {
        viewModelScope.launch {
            for (action in viewActions) {
                // join waits for each action's coroutine to end before the next action is taken
                // from the channel.
                launchWithExceptionHandler { onViewAction(action) }.join()
            }
        }
    }

    fun enqueueViewAction(action: ViewAction) {
        // With unlimited capacity trySend neither suspends nor runs out of room, so UI code can
        // call this directly.
        viewActions.trySend(action)
    }

    /**
     * Each branch changes viewState and the last line publishes the result, so the reset and
     * toggle actions need no publish of their own. The CRM calls also publish first, to show their
     * spinner while they wait.
     */
    private suspend fun onViewAction(action: ViewAction) {
        when (action) {
            ViewAction.ResetStatus -> viewState.payment.status = null
            ViewAction.ResetPaidAt -> viewState.payment.paidAt = null
            // The amount is calculated by the CRM unless it is manual.
            is ViewAction.SetAmountAutoCalcState -> viewState.payment.amountManual = !action.isEnabled
            // saveOrder (PaymentVMSaveOrder.kt) runs the action once the order is saved.
            ViewAction.GenPaymentLinkUnsaved -> saveOrder { viewState.payment.id?.let { onGenPaymentLink(it) } }
            ViewAction.PaymentLinkSentUnsaved -> saveOrder { exitPayment.call() }
            ViewAction.ApprovePayment -> {
                viewState.isPaymentApproveInProgress = true
                _viewStateLiveData.value = viewState
                // Needs both the order and the payment to have ids; a null one throws inside this
                // action's coroutine.
                onPaymentChanged(paymentsRepository.approvePayment(order.id!!, viewState.payment.id!!))
                viewState.isPaymentApproveInProgress = false
            }
            ViewAction.RefundPayment -> {
                viewState.isPaymentRefundInProgress = true
                _viewStateLiveData.value = viewState
                onPaymentChanged(paymentsRepository.refundPayment(order.id!!, viewState.payment.id!!))
                viewState.isPaymentRefundInProgress = false
            }
            ViewAction.CancelPayment -> {
                viewState.isPaymentCancelInProgress = true
                _viewStateLiveData.value = viewState
                onPaymentChanged(paymentsRepository.cancelPayment(order.id!!, viewState.payment.id!!))
                viewState.isPaymentCancelInProgress = false
            }
        }
        _viewStateLiveData.value = viewState
    }

    /** Puts the payment the CRM answered with into the order and on screen. */
    private fun onPaymentChanged(payment: Payment.Set1) {
        // replaceAll changes the order's list in place, and setting the value again notifies
        // observers and stores the order in the handle. A null list leaves the order unchanged
        // while the screen still takes the new payment.
        _orderLiveData.value = order.apply {
            payments?.replaceAll { if (it.identifier == payment.identifier) payment else it }
        }
        viewState.payment = payment
    }

    /** Asks the CRM for the invoice link of the saved payment [paymentId]; the payment comes back with it. */
    fun onGenPaymentLink(paymentId: String) {
        // Launched directly rather than through the action queue, so it does not wait for queued
        // actions.
        launchWithExceptionHandler {
            viewState.isLinkGenerateInProgress = true
            _viewStateLiveData.value = viewState
            onPaymentChanged(paymentsRepository.generatePaymentLink(order.id!!, paymentId))
            viewState.isLinkGenerateInProgress = false
            _viewStateLiveData.value = viewState
        }
    }

    /** The amount typed by hand; text that is no number clears it. */
    fun updateAmount(text: String?) {
        val payment = viewState.payment
        // Example: "12.5" gives 12.5 in the payment's existing currency, or in the order's
        // currency code when it had no amount yet. "", "abc" and null clear the amount.
        payment.amount = text?.toDoubleOrNull()?.let {
            Money(it, payment.amount?.currency ?: getOrderCurrencyCodeUseCase.execute(order))
        }
        _viewStateLiveData.value = viewState
    }

    fun updatePaymentStatus(extras: ArrayList<Extra>?) {
        // Only the first selected item counts. A null or empty selection clears the status, and a
        // payload that is not a PaymentStatus.Set1 throws.
        val paymentStatus = extras
            ?.map { it.payload as PaymentStatus.Set1 }
            ?.firstOrNull()
        viewState.payment.status = paymentStatus
        _viewStateLiveData.value = viewState
    }

    override fun onFragmentResult(result: Bundle, key: Any?) {
        // The key must be a RequestKey; anything else fails the cast.
        when (key as RequestKey) {
            // If the bundle has no selected-items list, the status stays as it was.
            RequestKey.PICK_PAYMENT_STATUS -> result.getParcelableArrayList<Extra>("result.selectedItems")
                ?.let { updatePaymentStatus(it) }

            RequestKey.PICK_PAID_AT -> {
                // The picked day is stored as midnight at its start.
                viewState.payment.paidAt = SavedTaskFilter.Companion.getResultDate(result).atStartOfDay()
                _viewStateLiveData.value = viewState
            }
        }
    }

    companion object {
        /**
         * Minimum time, in milliseconds, that the reload loader stays visible.
         */
        private const val DELAY_START_WATCHING = 400L
    }

    /**
     * Tell onFragmentResult which picker answered.
     */
    enum class RequestKey {
        PICK_PAYMENT_STATUS,
        PICK_PAID_AT
    }

    /**
     * Navigation arguments read from the handle under "args". They carry the working order, its
     * baseline for isOrderSaved, the identifier of the payment to edit and the key that the Result
     * goes back under.
     */
    @Parcelize
    data class Args(
        val order: Order.Set1,
        val initialOrder: Order.Set1,
        val paymentId: String,
        val requestKey: String
    ) : Parcelable

    /** What the payment screen hands back under its request key: the edited and the initial order. */
    @Parcelize
    data class Result(
        val order: Order.Set1,
        val initialOrder: Order.Set1,
    ) : Parcelable

    /** What the payment screen asks its view model to do (PaymentFragment's listeners). */
    sealed class ViewAction {
        object ResetStatus : ViewAction()
        object ResetPaidAt : ViewAction()
        data class SetAmountAutoCalcState(val isEnabled: Boolean) : ViewAction()
        /** Generate the invoice link of a payment whose order has unsaved edits: save first. */
        object GenPaymentLinkUnsaved : ViewAction()
        /** The link was sent from an order with unsaved edits and the user chose to save them. */
        object PaymentLinkSentUnsaved : ViewAction()
        /**
         * Approve, refund and cancel each send the current payment's ids to the CRM, with their
         * own progress flag set while waiting.
         */
        object ApprovePayment : ViewAction()
        object RefundPayment : ViewAction()
        object CancelPayment : ViewAction()
    }

    /**
     * Parcelable so the whole state, including the edited payment, survives in the
     * SavedStateHandle. Its fields are vars because the instance is edited in place.
     */
    @Parcelize
    data class ViewState(
        var payment: Payment.Set1,
        var isLinkGenerateInProgress: Boolean = false,
        var isPaymentApproveInProgress: Boolean = false,
        var isPaymentRefundInProgress: Boolean = false,
        var isPaymentCancelInProgress: Boolean = false,
        var isPaymentLoading: Boolean = false,
    ) : Parcelable {
        /** The payment's current invoice (its latest), whose link the screen shows; null before one is issued. */
        val linkInvoice: PaymentInvoice.Set2?
            get() = payment.invoices?.maxByOrNull { it.createdAt }

        /** The amount can be changed until an invoice has been issued for it. */
        val isAmountEditable: Boolean
            get() = linkInvoice == null
    }
}
