package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.order.OrderCalculateChangeSetResult

/** Applies the discounts the CRM calculated for an order to its products and sums. */
class OnCalculateOrderDiscountUseCase(
    private val referenceRepository: ReferenceRepository,
    private val currencyRepository: CurrencyRepository,
    private val getPriceForNewOrderProductUseCase: GetPriceForNewOrderProductUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
) {
    companion object {
        /**
         * Puts the calculated totals and discounts into [order], and each calculated product's
         * discount into the order's product with the same identifier; products the calculation
         * does not name keep theirs.
         */
        @JvmStatic
        fun execute(order: Order.Set1, result: OrderCalculateChangeSetResult.CalculatedResult) {
            val calculated = result.calculatedOrder
            order.totalSumm = calculated.totalSumm
            order.summaryDiscount = calculated.summaryDiscount
            order.summaryWeight = calculated.summaryWeight
            order.summaryDiscounts = calculated.summaryDiscounts
            order.discountAuto = calculated.discountAuto
            val calculatedProducts = calculated.orderProducts?.node.orEmpty().associateBy { it.identifier }
            order.orderProducts?.node?.forEach { product ->
                calculatedProducts[product.identifier]?.let { product.discountTotal = it.discountTotal }
            }
        }
    }
}
