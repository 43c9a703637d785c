package com.telravia.mobile.presentation.main.orders.detail.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.interactor.order.OnCalculateOrderDiscountUseCase
import com.telravia.mobile.domain.interactor.order.OrderProductRestrictionManager
import com.telravia.mobile.domain.interactor.order.getOrderProduct
import com.telravia.mobile.domain.interactor.settings.GetBaseCurrencyCodeUseCase
import com.telravia.mobile.domain.interactor.settings.GetOrderCurrencyCodeUseCase
import com.telravia.mobile.domain.repository.OrderRepository
import com.telravia.mobile.domain.repository.SettingsRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.product.OrderProduct
import com.telravia.mobile.model.order.product.OrderProductStatus
import com.telravia.mobile.presentation.main.extras.refactor.Extra
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode
import com.telravia.mobile.presentation.main.orders.detail.product.base.OrderProductDiscountVM

/**
 * One order line: its quantity, status, comment, VAT rate and purchase price, with the screens for
 * its sale price, purchase prices and stock. Each quantity change is sent to the CRM, which
 * recalculates the order's sums; the edited order goes back to the order screen on save.
 */
class OrderProductVM(
    handle: SavedStateHandle,
    val settingsRepository: SettingsRepository,
    orderRepository: OrderRepository,
    onCalculateOrderDiscountUseCase: OnCalculateOrderDiscountUseCase,
    val getBaseCurrencyCodeUseCase: GetBaseCurrencyCodeUseCase,
    getOrderCurrencyCodeUseCase: GetOrderCurrencyCodeUseCase,
    val restrictionManager: OrderProductRestrictionManager,
    logExceptionUseCase: LogExceptionUseCase,
) : OrderProductDiscountVM(
    handle,
    orderRepository,
    onCalculateOrderDiscountUseCase,
    getBaseCurrencyCodeUseCase,
    getOrderCurrencyCodeUseCase,
    logExceptionUseCase,
), FragmentResultGenericListener<OrderProductVM.RequestKey> {

    enum class RequestKey { INVENTORIES, PICK_STATUS, PICK_VAT_RATE, EDIT_SALE_PRICES, EDIT_PURCHASE_PRICES, MARKING_CODES }

    val args: Args = handle.getOrThrow("args")

    override var order: Order.Set1 = args.dataOrder
    /** The working order: a calculation's sums are put into it, so the line's edits stay. */
    override val prevOrder: Order.Set1 get() = currentOrder

    val isEditMode: Boolean get() = args.isEditMode

    @get:JvmName("getOrderCurrencyCodeOnce")
    val orderCurrencyCode: String by lazy { getOrderCurrencyCode() }

    /** The quantity when the quantity field took focus; the full update runs on blur if it changed. */
    var prevQuantity: Double? = null

    private val initialProduct: OrderProduct = getOrderProduct(args.dataOrder).copy()

    private val currentOrder: Order.Set1
        get() = updateView.value?.dataOrder ?: order

    /** The purchase price typed into the product screen, kept on the working line. */
    var basePurchasePrice: Double?
        get() = getOrderProduct(currentOrder).basePurchasePrice
        set(value) {
            getOrderProduct(currentOrder).basePurchasePrice = value
        }

    /** Whether the order's delivery has packages: removing a line then also takes it out of them. */
    val hasDeliveryPackages: Boolean
        get() = !currentOrder.integrationDeliveryData?.packages.isNullOrEmpty()

    override fun getOrderProduct(currentOrder: Order.Set1): OrderProduct =
        checkNotNull(currentOrder.getOrderProduct(args.orderProductId)) { "No product ${args.orderProductId}" }

    override fun onResumeCalculation(statusBundle: Bundle, currOrder: Order.Set1, prevOrder: Order.Set1) {
        getDiscounts(currOrder, prevOrder)
    }

    override fun isDataTheSame(): Boolean = getOrderProduct(currentOrder) == initialProduct

    /** Sets the quantity and recalculates the order; a null quantity counts as none. */
    fun updateQuantity(quantity: Double?) {
        val order = currentOrder
        getOrderProduct(order).quantity = quantity ?: 0.0
        _updateView.value = UpdatedData(order, isIntermediate = true)
        updateDiscounts(order, true)
    }

    /** A keystroke in the quantity field: kept on the line without a calculation or a redraw. */
    fun updateQuantityQuietly(text: String?) {
        text?.replace(',', '.')?.toDoubleOrNull()?.let { getOrderProduct(currentOrder).quantity = it }
    }

    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.PICK_STATUS -> edit {
                it.status = result.getParcelableArrayList<Extra>("result")?.firstOrNull()?.payload as OrderProductStatus?
            }

            RequestKey.PICK_VAT_RATE -> edit {
                it.vatRate = result.getParcelableArrayList<Extra>("result")?.firstOrNull()?.id
            }

            // The sale-price and stock screens answer with the whole recalculated order.
            RequestKey.EDIT_SALE_PRICES -> result.getParcelable<Order.Set1>("result.updatedOrderProduct")?.let(::replaceOrder)

            RequestKey.INVENTORIES -> result.getParcelable<Order.Set1>("result.updatedOrder")?.let(::replaceOrder)

            // The purchase-price screen saved the line's packs in the CRM and answers with the line.
            RequestKey.EDIT_PURCHASE_PRICES -> result.getParcelable<OrderProduct>("result.updatedOrderProduct")?.let { saved ->
                edit { it.packs = saved.packs }
            }

            // The marking-code list answers with its rows, whose codes are saved in the CRM.
            RequestKey.MARKING_CODES -> result.getParcelableArrayList<MarkingCode>("result.markingCodes")?.let { rows ->
                edit { it.markingCodes = rows.mapNotNull { row -> row.orderProductMarkingCode } }
            }
        }
    }

    private fun edit(change: (OrderProduct) -> Unit) {
        val order = currentOrder
        change(getOrderProduct(order))
        _updateView.value = UpdatedData(order)
    }

    private fun replaceOrder(updated: Order.Set1) {
        order = updated
        _updateView.value = UpdatedData(updated)
    }
}
