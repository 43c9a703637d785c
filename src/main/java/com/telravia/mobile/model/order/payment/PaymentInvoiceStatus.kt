package com.telravia.mobile.model.order.payment

/**
 * State of a payment invoice at the payment service.
 */
enum class PaymentInvoiceStatus {
    APPROVED,
    CANCELED,
    CUSTOM,
    DECLINED,
    PENDING,
    REFUND_SUCCEEDED,
    SUCCEEDED,
    WAITING_FOR_CAPTURE,
    UNKNOWN;

    /** An invoice in this state is not settled yet, so it can still be cancelled. */
    val isCancellable: Boolean
        get() = this == PENDING || this == WAITING_FOR_CAPTURE
}
