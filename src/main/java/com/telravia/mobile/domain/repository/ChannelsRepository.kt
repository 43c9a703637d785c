package com.telravia.mobile.domain.repository

/** The chat channels of the account. */
interface ChannelsRepository {
    fun clearChannels()
}