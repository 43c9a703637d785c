package com.telravia.mobile.domain.repository

/** The chat channels of the account. */
interface ChannelsRepository {
    /** Loads the account's chat channels and stores them. */
    suspend fun refreshChannels()

    fun clearChannels()
}