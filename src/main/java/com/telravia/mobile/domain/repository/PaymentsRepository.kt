package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.mg.chat.payment.OrderPayment

/** Payments of orders. */
interface PaymentsRepository {
    /** The payment [paymentId] of order [orderId] as the CRM has it now. */
    suspend fun reloadPayment(orderId: String, paymentId: String): OrderPayment
}