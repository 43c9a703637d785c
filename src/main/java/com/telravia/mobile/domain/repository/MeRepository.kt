package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.other.Currency
import com.telravia.mobile.model.user.Me
import com.telravia.mobile.model.user.UserStatusType
import kotlinx.coroutines.flow.StateFlow

/** The signed-in CRM user. */
interface MeRepository {
    /** The stored user; null until loaded. */
    val me: Me?

    val meFlow: StateFlow<Me?>

    /** The currency of the user's first available site. */
    suspend fun getCurrentCurrency(): Currency?

    suspend fun editMyStatus(status: UserStatusType)

    /** Loads the user from the CRM and stores them. */
    suspend fun refreshMe(): Me

    fun clearMe()
}