package com.telravia.mobile.domain.interactor.settings

import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.model.order.Order

/**
 * The currency an order's sums are in: its site's currency, or the account's base currency while
 * the order has no site.
 */
class GetOrderCurrencyCodeUseCase(private val currencyRepository: CurrencyRepository) {

    fun execute(order: Order.Set1): String =
        order.site?.currency ?: GetBaseCurrencyCodeUseCase(currencyRepository).execute()
}
