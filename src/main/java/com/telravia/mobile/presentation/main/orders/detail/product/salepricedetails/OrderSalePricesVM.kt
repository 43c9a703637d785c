package com.telravia.mobile.presentation.main.orders.detail.product.salepricedetails

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.core.android.lifecycle.Event
import com.telravia.core.call
import com.telravia.core.set
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.domain.interactor.product.IsPriceEditableInOrderUseCase
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.model.offer.PriceType
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.other.Money
import com.telravia.mobile.presentation.app.utils.toErrorMessage
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM

/** The keys of the results the sale-price screen listens for. */
enum class RequestKey {
    ORDER_PRODUCT_ADDITIONAL_PRICE;

    val key: String get() = name
}

/**
 * The sale price of one order line: its price type, price and manual discounts (an amount or a
 * percent). Each change is sent to the CRM, which recalculates the order's sums; saving waits for
 * that calculation and then returns the order to the product screen.
 */
class OrderSalePricesVM(
    handle: SavedStateHandle,
    getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    isPriceEditableInOrderUseCase: IsPriceEditableInOrderUseCase,
    orderRepository: OrderRepository,
    logExceptionUseCase: LogExceptionUseCase,
) : OrderProductDiscountVM(
    handle,
    orderRepository,
    onCalculateOrderDiscountUseCase,
    getBaseCurrencyCodeUseCase,
    getOrderCurrencyCodeUseCase,
    logExceptionUseCase,
), FragmentResultGenericListener<RequestKey> {

    val args: Args = handle.getOrThrow("args")

    override var order: Order.Set1 = args.dataOrder
    /** The working order: a calculation's sums are put into it, so the line's edits stay (as OrderProductVM). */
    override val prevOrder: Order.Set1 get() = currentOrder

    val isPriceEditable: Boolean = args.isEditMode && isPriceEditableInOrderUseCase.execute()

    // A manual discount may be given wherever the order may be edited.
    val isDiscountEditable: Boolean = args.isEditMode

    @get:JvmName("getOrderCurrencyCodeOnce")
    val orderCurrencyCode: String by lazy { getOrderCurrencyCode() }

    private val initialProduct: OrderProduct = getOrderProduct(args.dataOrder).copy()

    /** The price types the product's offer has a price in. */
    val priceTypes: List<PriceType> = initialProduct.offer.prices.orEmpty().mapNotNull { it.priceType }

    val initialPriceTypeId: String? = initialProduct.priceType?.id

    private val _header = MutableLiveData<Event<String>>(Event(initialProduct.offer.name.orEmpty()))
    /** The title of the price type sheet: the product's name. */
    val header: LiveData<Event<String>> = _header

    data class SaveNExit(val modificationStarted: Boolean, val success: Boolean, val errorMessage: String)

    private val _saveNExit = MutableLiveData<Event<SaveNExit>>()
    val saveNExit: LiveData<Event<SaveNExit>> = _saveNExit

    private val currentOrder: Order.Set1
        get() = updateView.value?.dataOrder ?: order

    override fun getOrderProduct(currentOrder: Order.Set1): OrderProduct =
        checkNotNull(currentOrder.getOrderProduct(args.orderProductId)) { "No product ${args.orderProductId}" }

    override fun onResumeCalculation(statusBundle: Bundle, currOrder: Order.Set1, prevOrder: Order.Set1) {
        getDiscounts(currOrder, prevOrder)
    }

    override fun isDataTheSame(): Boolean {
        val product = getOrderProduct(currentOrder)
        return product.priceType == initialProduct.priceType &&
            product.initialPrice == initialProduct.initialPrice &&
            product.discountManualAmount == initialProduct.discountManualAmount &&
            product.discountManualPercent == initialProduct.discountManualPercent
    }

    fun updatePrice(text: String?) = edit { product ->
        product.initialPrice = text?.toAmount()?.let { Money(it, orderCurrencyCode) }
    }

    fun updateAbsolutDiscount(text: String?) = edit { product ->
        product.discountManualAmount = text?.toAmount()?.let { Money(it, orderCurrencyCode) }
    }

    fun updatePercentDiscount(text: String?) = edit { product ->
        product.discountManualPercent = text?.toAmount()
    }

    /** Save and leave: recalculates [order] now; the result goes back once the CRM answered. */
    fun checkDiscounts(order: Order.Set1) {
        updateDiscounts(order, true)
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.ORDER_PRODUCT_ADDITIONAL_PRICE -> {
                val priceTypeId = result.getString("result") ?: return
                val offerPrice = initialProduct.offer.prices.orEmpty().find { it.priceType?.id == priceTypeId } ?: return
                edit { product ->
                    product.priceType = offerPrice.priceType
                    product.initialPrice = offerPrice.price
                }
                // The fields show the new type's price at once.
                _updateView.value = UpdatedData(currentOrder)
            }
        }
    }

    override fun onDiscountsCalculated(order: Order.Set1) {
        if (!isSaveNExitStarted()) return
        setStatusBundle(null)
        _saveNExit.set(SaveNExit(modificationStarted = true, success = true, errorMessage = ""))
        // The screen's observer sets the result (createResultUpdatedOrderProduct) and pops it.
        navigateUpEvent.call()
    }

    override fun onDiscountsFailed(error: Throwable) {
        if (!isSaveNExitStarted()) return
        setStatusBundle(null)
        _saveNExit.set(SaveNExit(modificationStarted = true, success = false, errorMessage = error.toErrorMessage()))
    }

    private fun isSaveNExitStarted() = statusBundle?.getBoolean("isSaveNExitStarted") == true

    // Typing edits the working order, which is recalculated after a short pause.
    private fun edit(change: (OrderProduct) -> Unit) {
        val order = currentOrder
        change(getOrderProduct(order))
        _updateView.value = UpdatedData(order, withDebounce = true, isIntermediate = true)
        updateDiscounts(order, false)
    }

    private fun String.toAmount(): Double? = replace(',', '.').toDoubleOrNull()
}
