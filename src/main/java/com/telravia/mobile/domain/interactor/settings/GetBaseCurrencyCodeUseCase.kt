package com.telravia.mobile.domain.interactor.settings

import com.telravia.mobile.domain.repository.CurrencyRepository

/** The code of the account's base currency, the one sums are shown in by default. */
class GetBaseCurrencyCodeUseCase(private val currencyRepository: CurrencyRepository) {

    fun execute(): String {
        val currencies = currencyRepository.currencies.value.orEmpty()
        return checkNotNull(currencies.find { it.isBase }) { "No base currency among $currencies" }.code
    }
}
