package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.mg.me.MgMe

/** The signed-in user as the chat gateway knows them. */
interface MgMeRepository {
    /** The stored user; null until loaded. */
    val me: MgMe?

    /** The stored user, loaded from the gateway when none is stored. */
    suspend fun getMe(): MgMe?

    suspend fun refreshMe()

    fun clearMgMe()
}