package com.telravia.mobile.domain.repository

/** The signed-in session as a whole. */
interface SessionRepository : AuthSessionRepository {
    val tokenInfoRepository: TokenInfoRepository

    /** Forgets everything stored for the account. */
    suspend fun clearSession()

    /** Tells the loggers who is signed in. */
    suspend fun setAnalyticsInfo()

    /** Signs out: clears the session. */
    override suspend fun logout()
}