package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.data.repository.ChannelsRepositoryImpl
import com.telravia.mobile.domain.repository.ChannelsRepository
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import com.telravia.mobile.model.mg.chat.sendingpolicy.SendingPolicyNewCustomer

/**
 * Whether a WhatsApp template can go to a customer who has not written yet: some active WhatsApp
 * channel of the account allows templates for new customers. The channels are the ones the
 * channels repository stored at its last refresh.
 */
class CanSendWabaTemplateNewCustomerUseCase(
    @JvmField val channelsRepository: ChannelsRepository,
) {
    fun execute(): Boolean = ((channelsRepository as ChannelsRepositoryImpl).channels.value ?: emptyList()).any { channel ->
        channel.active == true &&
            channel.type == ChannelType.WHATSAPP &&
            channel.settings?.sendingPolicy?.newCustomer == SendingPolicyNewCustomer.TEMPLATE
    }
}
