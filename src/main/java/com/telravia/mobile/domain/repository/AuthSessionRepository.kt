package com.telravia.mobile.domain.repository

/** The part of the session that the network layer may end: signing out when the CRM refuses the account. */
interface AuthSessionRepository {

    /** Signs out: forgets everything stored for the account. */
    suspend fun logout()
}
