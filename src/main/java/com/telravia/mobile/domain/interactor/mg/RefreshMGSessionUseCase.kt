package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.domain.repository.ChannelsRepository
import com.telravia.mobile.domain.repository.FilterRepository
import com.telravia.mobile.domain.repository.MGRepository
import com.telravia.mobile.domain.repository.MgMeRepository

/** Loads the chat gateway's view of the user and the account's channels before connecting. */
class RefreshMGSessionUseCase(
    val mgRepository: MGRepository,
    private val mgMeRepository: MgMeRepository,
    private val channelsRepository: ChannelsRepository,
    val filterRepository: FilterRepository,
) {
    suspend fun execute() {
        mgMeRepository.refreshMe()
        channelsRepository.refreshChannels()
    }
}
