package com.telravia.mobile.domain.interactor.order.payment

/**
 * Result of loading order payment data; only paymentTypes is exposed as a property.
 */
class GetOrderPaymentDataUseCaseResult(
    paymentStatuses: List<*>,
    val paymentTypes: List<*>,
)
