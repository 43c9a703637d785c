package com.telravia.mobile.presentation.main.chats.links

import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.payment.Payment
import com.telravia.mobile.model.order.payment.PaymentInvoice

/** A payment link row: the invoice with a link, the payment it belongs to and that payment's order. */
data class PaymentLinkAdapterModel(
    @JvmField val order: Order.Set5,
    @JvmField val payment: Payment.Set3,
    @JvmField val invoice: PaymentInvoice.Set2,
)
