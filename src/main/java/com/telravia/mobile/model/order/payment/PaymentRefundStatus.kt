package com.telravia.mobile.model.order.payment

/**
 * State of a refund at the payment service.
 */
enum class PaymentRefundStatus {
    PENDING,
    SUCCEEDED,
    CANCELED,
}
