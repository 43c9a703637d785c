package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.other.Currency
import kotlinx.coroutines.flow.StateFlow

/** The account's currencies; one of them is the base currency. */
interface CurrencyRepository {
    val currencies: StateFlow<List<Currency>?>

    /** Loads the currencies from the CRM and stores them. */
    suspend fun refreshCurrencies(): List<Currency>

    fun clearCurrencies()
}