package com.telravia.mobile.presentation.main.orders.detail.delegates.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.telravia.core.android.fragment.FragmentResultGenericListener
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.presentation.main.extras.refactor.simple.SimpleExtraPickerVM
import com.telravia.mobile.presentation.main.base.delegate.BaseViewModelDelegate
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.parcelize.Parcelize

/**
 * The order's payment block and the sums the order header shows.
 */
class OrderPaymentDelegate @AssistedInject constructor(
    @Assisted val viewModel: OrderVM,
    @Assisted private val handle: SavedStateHandle,
) : BaseViewModelDelegate(viewModel), FragmentResultGenericListener<OrderPaymentDelegate.RequestKey> {

    enum class RequestKey { PICK_PAYMENT_TYPE, EDIT_PAYMENT }

    /**
     * The order's sums: its lines (deleted ones left out) after their discounts, the order's
     * discount, delivery, the payments, the total and how many lines there are.
     */
    @Parcelize
    data class ContentInfoData(
        val productsSumm: Double,
        val discountSumm: Double,
        val deliveryCost: Double,
        val payments: List<Payment.Set1>?,
        @JvmField val allSumm: Double,
        val productsCount: Int,
    ) : Parcelable

    private val order get() = viewModel.loadSaveDelegate.order

    /**
     * The picked type goes to the payment the picker was opened for (its payload), else to the
     * order's first payment; an order without payments gets one of that type.
     */
    override fun onFragmentResult(result: Bundle, requestKey: RequestKey) {
        when (requestKey) {
            RequestKey.PICK_PAYMENT_TYPE -> {
                val picked = SimpleExtraPickerVM.getResultExtras(result)?.firstOrNull()?.payload as PaymentType.Set1?
                    ?: return
                val type = picked
                val payments = order.payments ?: mutableListOf<Payment.Set1>().also { order.payments = it }
                val target = result.getParcelable<Parcelable>("payload") as? Payment.Set1
                val payment = payments.find { it === target || (target?.id != null && it.id == target.id) }
                    ?: payments.firstOrNull()
                if (payment != null) payment.type = type else payments += Payment.Set1(type = type)
            }

            // The payment screen answers with the order as it left it (its payments edited there).
            RequestKey.EDIT_PAYMENT -> result.getParcelable<PaymentVM.Result>("result")?.let { order.payments = it.order.payments }
        }
        viewModel.updateView()
    }

    companion object {
        @JvmStatic
        fun getContentInfoData(order: Order.Set1): ContentInfoData {
            val lines = order.orderProducts?.node.orEmpty().filter { !it.deleted }
            val productsSumm = lines.sumOf {
                ((it.initialPrice?.amount ?: 0.0) - (it.discountTotal?.amount ?: 0.0)) * it.quantity
            }
            val deliveryCost = order.deliveryCost?.amount ?: 0.0
            return ContentInfoData(
                productsSumm = productsSumm,
                discountSumm = order.summaryDiscount?.amount ?: 0.0,
                deliveryCost = deliveryCost,
                payments = order.payments,
                // The CRM's total wins; a new order not calculated yet adds up its own parts.
                allSumm = order.totalSumm?.amount ?: (productsSumm - (order.summaryDiscount?.amount ?: 0.0) + deliveryCost),
                productsCount = lines.size,
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(viewModel: OrderVM, handle: SavedStateHandle): OrderPaymentDelegate
    }
}
