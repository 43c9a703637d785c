package com.telravia.mobile.domain.interactor.order.payment

/**
 * Result of loading order payment data: the account's payment statuses and payment types.
 */
class GetOrderPaymentDataUseCaseResult(
    val paymentStatuses: List<*>,
    val paymentTypes: List<*>,
)
