/*
 * Shows and edits the order's payments. setupView wires the add button, then redraws from each
 * orderLiveData emission. show rebuilds one row per payment, with its tap, delete and missing-type
 * warning, then the summary of total against paid. Adding appends an empty payment and opens the
 * type picker at once. Tapping a typed row opens the payment screen instead.
 */
package com.telravia.mobile.presentation.app.view.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.telravia.mobile.R
import com.telravia.mobile.databinding.MergeOrderPaymentBinding
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.presentation.app.utils.format
import com.telravia.mobile.presentation.main.extras.refactor.custom.payment.PaymentTypePickerFragment
import com.telravia.mobile.presentation.main.extras.refactor.custom.payment.PaymentTypePickerVM
import com.telravia.mobile.presentation.main.orders.detail.OrderVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.payment.OrderPaymentDelegate
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentFragment
import com.telravia.mobile.presentation.main.orders.detail.payment.PaymentVM

/**
 * The order's payments: a row per payment (its type and amount; a tap picks the type, the delete
 * button drops a payment the CRM has not taken yet), a button adding a payment, and the order's
 * total against what the payments cover.
 */
class OrderPaymentLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    val binding: MergeOrderPaymentBinding

    /** Must be set through setViewModel before setupView. */
    lateinit var model: OrderVM

    init {
        orientation = VERTICAL
        binding = MergeOrderPaymentBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setViewModel(viewModel: OrderVM) {
        model = viewModel
    }

    fun setupView(lifecycleOwner: LifecycleOwner) {
        // The new payment enters the edited order (its list made on first add) before the picker
        // opens. No change is notified here, so its row appears only on the next emission.
        binding.btnOrderPaymentAdd.setOnClickListener {
            val order = model.loadSaveDelegate.order
            val payment = Payment.Set1()
            (order.payments ?: mutableListOf<Payment.Set1>().also { order.payments = it }) += payment
            pickPaymentType(order, payment)
        }
        model.orderLiveData.observe(lifecycleOwner) { order -> show(order) }
    }

    private fun show(order: Order.Set1) {
        val container = binding.llOrderPayments
        // Rows are rebuilt from scratch on each emission, so each listener captures the current
        // payment object.
        container.removeAllViews()
        val currencyCode = model.siteCurrencyCode
        order.payments.orEmpty().forEach { payment ->
            val row = PaymentBlockLayout(context)
            // Type name and amount are joined with " · ". Only one of them shows that part alone,
            // and neither gives null.
            row.silInput.text = listOfNotNull(
                payment.type?.name,
                payment.amount?.format(currencyCode),
            ).joinToString(" · ").ifEmpty { null }
            // A payment without a type gets one first; a typed one opens its screen (status, date, invoice).
            row.silInput.setOnClickListener {
                // The order is read from loadSaveDelegate at tap time rather than taken from the
                // emission.
                if (payment.type == null) pickPaymentType(model.loadSaveDelegate.order, payment) else openPayment(payment)
            }
            // A payment the CRM already holds is removed there, not here.
            row.btnDelete.isVisible = payment.id == null && model.isEditAllowed()
            // Drops the first payment equal to this one from the edited order, and unlike adding,
            // it notifies the change at once.
            row.btnDelete.setOnClickListener {
                model.loadSaveDelegate.order.payments?.remove(payment)
                model.loadSaveDelegate.notifyOrderChanged()
            }
            row.svPaymentWarning.isVisible = payment.type == null
            if (payment.type == null) {
                row.svPaymentWarning.setStatusError(context.getString(R.string.order_payment_error_message_type_not_set))
            }
            container.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        binding.btnOrderPaymentAdd.isVisible = model.isEditAllowed()
        // paid sums the amounts of the payments, a missing amount counting as 0. For example,
        // amounts 300 and none give 300.0.
        val sums = OrderPaymentDelegate.getContentInfoData(order)
        val paid = sums.payments.orEmpty().sumOf { it.amount?.amount ?: 0.0 }
        binding.tvOrderPaymentSummary.text = context.getString(
            R.string.order_payment_summary,
            sums.allSumm.format(currencyCode),
            paid.format(currencyCode),
        )
    }

    private fun openPayment(payment: Payment.Set1) {
        val delegate = model.loadSaveDelegate
        // The screen gets the edited and initial orders, the payment's identifier and the
        // EDIT_PAYMENT key, bundled under "args".
        val args = PaymentVM.Args(delegate.order, delegate.initialOrder, payment.identifier, OrderPaymentDelegate.RequestKey.EDIT_PAYMENT.toString())
        model.navigateTo(PaymentFragment().apply { arguments = bundleOf("args" to args) })
    }

    /** Opens the payment types the order's delivery and site allow; the pick goes to [payment]. */
    private fun pickPaymentType(order: Order.Set1, payment: Payment.Set1) {
        // Delivery type and site come from the order passed in, which both callers take from
        // loadSaveDelegate.order.
        val args = PaymentTypePickerVM.Args(
            requestKey = OrderPaymentDelegate.RequestKey.PICK_PAYMENT_TYPE.toString(),
            fragmentTitle = R.string.field_name_payment_type,
            orderDeliveryType = order.deliveryType,
            orderSite = order.site,
            payload = payment,
        )
        model.navigateTo(PaymentTypePickerFragment().apply { arguments = bundleOf("args" to args) })
    }
}
