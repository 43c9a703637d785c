package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.accountdata.AccountData
import kotlinx.coroutines.flow.StateFlow

/** The CRM account's licence and usage data, kept for the session. */
interface AccountDataRepository {
    /** The stored account data; null until loaded. */
    val accountData: StateFlow<AccountData?>

    /** The account data, loaded from the CRM when none is stored. */
    suspend fun getAccountData(): AccountData?

    /** Loads the account data from the CRM and stores it. */
    suspend fun refreshAccountData(): AccountData

    /**
     * Asks the CRM to move the account to the Pro plan (an administrator's request from a locked
     * feature); the CRM may refuse, which throws. Returns the account data after the change.
     */
    suspend fun switchTariffToPro(): AccountData

    fun clearAccountData()
}