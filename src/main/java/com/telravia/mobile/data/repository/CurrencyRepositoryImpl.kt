/*
 * Exposes the account's currencies as a StateFlow, started from the JSON list stored under
 * KEY_CURRENCIES, so collectors get the cached list at once. refreshCurrencies queries the CRM
 * through AppServiceProvider, stores the answer, then emits and returns it. clearCurrencies
 * deletes the stored copy and sets the flow to null.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.query.CurrenciesQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.CurrencyRepository
import com.telravia.mobile.domain.repository.ReferenceRepository
import com.telravia.mobile.model.other.Currency
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableStateFlow

/** The account's currencies, kept in the auth preferences. */
class CurrencyRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val referenceRepository: ReferenceRepository,
    authSharedPreferences: SharedPreferences,
    moshi: Moshi,
    logExceptionUseCase: LogExceptionUseCase,
) : CurrencyRepository {

    private val stored = StoredJson<List<Currency>>(
        authSharedPreferences, KEY_CURRENCIES, moshi,
        Types.newParameterizedType(List::class.java, Currency::class.java), logExceptionUseCase,
    )

    /**
     * Unlike the countries list, this flow holds null when nothing is stored or after a clear, so
     * collectors can tell "not loaded" from an empty list.
     */
    override val currencies = MutableStateFlow(stored.read())

    override suspend fun refreshCurrencies(): List<Currency> {
        val list = appServiceProvider.get().currencies(CurrenciesQuery()).currencies
        stored.write(list)
        currencies.value = list
        return list
    }

    override fun clearCurrencies() {
        stored.clear()
        currencies.value = null
    }

    private companion object {
        const val KEY_CURRENCIES = "KEY_CURRENCIES"
    }
}
