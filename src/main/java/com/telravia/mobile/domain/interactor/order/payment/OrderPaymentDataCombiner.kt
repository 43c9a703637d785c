/*
 * Pairs a payment-status list with a payment-type list into one GetOrderPaymentDataUseCaseResult,
 * passing both lists through unchanged.
 */
package com.telravia.mobile.domain.interactor.order.payment

object OrderPaymentDataCombiner : (List<*>, List<*>) -> GetOrderPaymentDataUseCaseResult {
  override fun invoke(
      paymentStatuses: List<*>,
      paymentTypes: List<*>,
  ): GetOrderPaymentDataUseCaseResult {
    return GetOrderPaymentDataUseCaseResult(paymentStatuses, paymentTypes)
  }
}
