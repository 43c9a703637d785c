package com.telravia.mobile.presentation.main.orders.detail.product.base

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.android.clone
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.presentation.main.base.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase

/**
 * Base for product discount screens: it recalculates order sums against prevOrder and publishes
 * the result through updateView, which is kept in the SavedStateHandle.
 */
abstract class OrderProductDiscountVM(
    private val handle: SavedStateHandle,
    protected val orderRepository: OrderRepository,
    private val onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    private val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    private val getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    logExceptionUseCase: LogExceptionUseCase
) : BaseViewModel(logExceptionUseCase),
    MutableData {
    companion object {
        const val STATUS_BUNDLE_KEY: String = "statusBundle"
        private const val DISCOUNT_UPDATE_DELAY_MILLIS: Long = 300L
    }

    abstract var order: Order.Set1
    abstract val prevOrder: Order.Set1
    var statusBundle: Bundle? = handle[STATUS_BUNDLE_KEY]
        private set

    val _updateView: MutableLiveData<UpdatedData> = handle.getLiveData("updateView")
    val updateView: MutableLiveData<UpdatedData> get() = _updateView
    private val _showLoading: MutableLiveData<Event<Unit>> = MutableLiveData()
    val showLoading: MutableLiveData<Event<Unit>> get() = _showLoading
    private val _showErrorToast: MutableLiveData<Event<Throwable>> = MutableLiveData()
    val showErrorToast: MutableLiveData<Event<Throwable>> get() = _showErrorToast
    protected var subscriptions: CompositeDisposable = CompositeDisposable()
    protected var debounceDiscountJob: Job? = null

    fun getOrderCurrencyCode(): String {
        return getOrderCurrencyCodeUseCase.execute(order)
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so resubscribing needs a
     * fresh one.
     */
    fun subscribe() {
        subscriptions = CompositeDisposable()
    }

    fun unsubscribe() {
        debounceDiscountJob?.cancel()
        subscriptions.dispose()
    }

    fun setStatusBundle(statusBundle: Bundle?) {
        handle[STATUS_BUNDLE_KEY] = statusBundle
        this.statusBundle = statusBundle
    }

    /**
     * A non-null order replaces the current one. With null, an existing updateView value means
     * state was restored: the calculation resumes from statusBundle, and updateView is not reset.
     */
    fun initialize(order: Order.Set1?, withDebounce: Boolean) {
        val updatedOrder = if (order != null) {
            this.order = order
            order
        } else {
            val updatedData = _updateView.value
            if (updatedData != null) {
                val dataOrder = updatedData.dataOrder
                statusBundle?.let { onResumeCalculation(it, dataOrder, prevOrder) }
                return
            }
            this.order.clone()
        }
        _updateView.value = UpdatedData(dataOrder = updatedOrder, withDebounce = withDebounce)
    }

    abstract fun onResumeCalculation(statusBundle: Bundle, currOrder: Order.Set1, prevOrder: Order.Set1)
    abstract fun getOrderProduct(currentOrder: Order.Set1): OrderProduct

    fun createResultUpdatedOrderProduct(): Bundle {
        // Needs updateView to hold a value, which initialize or a finished calculation provides.
        val updatedData = updateView.value!!

        val extras = Bundle()
        extras.putParcelable("result.updatedOrderProduct", updatedData.dataOrder)
        extras.putParcelable("result.prevOrder", prevOrder)
        extras.putBoolean(
            "result.isDeleted",
            getOrderProduct(updatedData.dataOrder).deleted
        )
        return extras
    }

    fun getDiscounts(currentOrder: Order.Set1, previousOrder: Order.Set1) {
        _showLoading.call()
        // Dropping the running request first keeps an older response from overwriting a newer
        // result.
        subscriptions.dispose()
        subscriptions = CompositeDisposable()
        subscriptions.add(
            orderRepository.calculateOrderSumsRx(currentOrder, previousOrder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The CRM's calculated discounts are taken as they come, as the order screen's
                    // calculator does.
                    val discounts = it.summaryDiscounts
                    // Auto discount counts as enabled only when the manual amount and the manual
                    // percent are both exactly 0; otherwise summaryDiscounts is null, but
                    // discountAuto still gets the JSON.
                    val discountAutoEnabled = it.discountManualAmount?.amount == 0.0 && it.discountManualPercent == 0.0
                    // The result is built from currentOrder with its custom fields, plus the
                    // calculated sums.
                    val order = currentOrder.clone(customFields = currentOrder.customFields).copy(
                        summaryDiscount = it.summaryDiscount,
                        totalSumm = it.totalSumm,
                        summaryWeight = it.summaryWeight,
                        discountAutoEnabled = discountAutoEnabled,
                        summaryDiscounts = if (discountAutoEnabled) discounts else null,
                        discountAuto = it.discountAuto
                    )
                    _updateView.value = UpdatedData(order)
                    onDiscountsCalculated(order)
                }, {
                    _showErrorToast.set(it)
                    onDiscountsFailed(it)
                })
        )
    }

    /** After a calculation's result is published through updateView. */
    protected open fun onDiscountsCalculated(order: Order.Set1) {}

    /** After a calculation failed and the error toast was asked for. */
    protected open fun onDiscountsFailed(error: Throwable) {}

    fun updateDiscounts(updatedOrder: Order.Set1, withDebounce: Boolean) {
        if (withDebounce) {
            debounceDiscountJob?.cancel()
            getDiscounts(updatedOrder, prevOrder)
        } else {
            debounceDiscountJob?.cancel()
            // Each new call within 300 ms cancels the pending one, so only the last of a quick
            // series of edits sends a request.
            debounceDiscountJob = viewModelScope.launch {
                delay(DISCOUNT_UPDATE_DELAY_MILLIS)
                getDiscounts(updatedOrder, prevOrder)
            }
        }
    }

    /**
     * What the screen shows: [dataOrder] is the order with the edited product and its
     * recalculated sums; [withDebounce] tells whether the change came from typing.
     */
    @Parcelize
    data class UpdatedData(
        val dataOrder: Order.Set1,
        val withDebounce: Boolean = false,
        /** True while a calculation runs: the screen keeps its fields and shows no sums yet. */
        val isIntermediate: Boolean = false,
    ) : Parcelable

    /**
     * What a product screen opens with: the order being edited ([dataOrder]), the order as it was
     * before ([prevOrderSnapshot], the base the CRM calculates the change against), the product's
     * identifier, whether it may be edited, the key its result goes back under, and the quantity
     * the product had when the order was loaded (null for a product added since).
     */
    @Parcelize
    data class Args(
        val dataOrder: Order.Set1,
        val prevOrderSnapshot: Order.Set1,
        val orderProductId: String,
        val isEditMode: Boolean,
        val requestKey: String,
        val savedQuantity: Double? = null,
    ) : Parcelable {
        val order: Order.Set1 get() = dataOrder
    }
}

