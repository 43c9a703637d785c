package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.order.payment.Payment

/** Payments of orders. */
interface PaymentsRepository {
    /** The payment [paymentId] of order [orderId] as the CRM has it now; null when the order has no such payment. */
    suspend fun reloadPayment(orderId: String, paymentId: String): Payment.Set1?

    /** Captures the held payment [paymentId] of order [orderId] at its payment service. */
    suspend fun approvePayment(orderId: String, paymentId: String): Payment.Set1

    /** Refunds the paid payment [paymentId] of order [orderId] through its payment service. */
    suspend fun refundPayment(orderId: String, paymentId: String): Payment.Set1

    /** Cancels the invoice of payment [paymentId] of order [orderId] at its payment service. */
    suspend fun cancelPayment(orderId: String, paymentId: String): Payment.Set1

    /** Issues an invoice with a payment link for payment [paymentId] of order [orderId]. */
    suspend fun generatePaymentLink(orderId: String, paymentId: String): Payment.Set1
}
