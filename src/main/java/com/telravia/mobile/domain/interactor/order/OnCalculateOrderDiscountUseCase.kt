package com.telravia.mobile.domain.interactor.order

import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.domain.repository.ReferenceRepository

/** Applies the discounts the CRM calculated for an order to its products and sums. */
class OnCalculateOrderDiscountUseCase(
    private val referenceRepository: ReferenceRepository,
    private val currencyRepository: CurrencyRepository,
    private val getPriceForNewOrderProductUseCase: GetPriceForNewOrderProductUseCase,
    private val logExceptionUseCase: LogExceptionUseCase,
)
