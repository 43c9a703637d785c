/*
 * Keeps the account's data in a state flow backed by JSON in the auth preferences. The flow starts
 * from the stored copy. Each fetch or plan switch writes storage first and then the flow, and
 * clearing empties both.
 */
package com.telravia.mobile.data.repository

import android.content.SharedPreferences
import com.telravia.mobile.data.webservice.AppServiceProvider
import com.telravia.mobile.data.webservice.graphql.mutation.SwitchTariffToProMutation
import com.telravia.mobile.data.webservice.graphql.query.AccountDataQuery
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.AccountDataRepository
import com.telravia.mobile.domain.repository.CustomerRepository
import com.telravia.mobile.model.accountdata.AccountData
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

/** The account's plan and licence term as the CRM reports them, kept in the auth preferences. */
class AccountDataRepositoryImpl(
    private val appServiceProvider: AppServiceProvider,
    private val customerRepository: CustomerRepository,
    authSharedPreferences: SharedPreferences,
    moshi: Moshi,
    logExceptionUseCase: LogExceptionUseCase,
) : AccountDataRepository {

    /**
     * Reads, writes and clears the AccountData JSON under KEY_ACCOUNT_DATA.
     */
    private val stored = StoredJson<AccountData>(authSharedPreferences, KEY_ACCOUNT_DATA, moshi, AccountData::class.java, logExceptionUseCase)

    /**
     * Seeded from storage so collectors see the last known data before any network call.
     */
    override val accountData = MutableStateFlow(stored.read())

    /**
     * Asks the CRM only when nothing is held yet; held data is returned without a refresh, however
     * old.
     */
    override suspend fun getAccountData(): AccountData? = accountData.value ?: refreshAccountData()

    /**
     * A failing query throws before anything is written, leaving the stored and flowing data as
     * they were.
     */
    override suspend fun refreshAccountData(): AccountData {
        val data = appServiceProvider.get().accountData(AccountDataQuery()).accountData
        stored.write(data)
        accountData.value = data
        return data
    }

    /**
     * The mutation's reply carries the updated account data, which replaces the held copy just as
     * a refresh does.
     */
    override suspend fun switchTariffToPro(): AccountData {
        val data = appServiceProvider.get().switchTariffToPro(SwitchTariffToProMutation()).switchTariffToPro.accountData
        stored.write(data)
        accountData.value = data
        return data
    }

    override fun clearAccountData() {
        stored.clear()
        accountData.value = null
    }

    private companion object {
        const val KEY_ACCOUNT_DATA = "KEY_ACCOUNT_DATA"
    }
}
