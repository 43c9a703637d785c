package com.telravia.mobile.domain.interactor.mg

import com.telravia.mobile.data.repository.ChannelsRepositoryImpl
import com.telravia.mobile.model.mg.chat.channel.ChannelType
import com.telravia.mobile.model.mg.chat.sendingpolicy.SendingPolicyNewCustomer

/**
 * Whether a WhatsApp template can go to a customer who has no dialog yet: some stored WhatsApp
 * channel is active and its policy for new customers is to send a template.
 */
class CanSendWabaTemplateNewCustomerUseCase(
    private val channelsRepository: ChannelsRepositoryImpl,
) {
    fun execute(): Boolean = channelsRepository.channels.any { channel ->
        channel.active == true &&
            channel.type == ChannelType.WHATSAPP &&
            channel.settings?.sendingPolicy?.newCustomer == SendingPolicyNewCustomer.TEMPLATE
    }
}
