package com.telravia.mobile.domain.interactor.ticket

import com.telravia.mobile.model.ticket.Message

/** Whether a ticket message is a support answer: support messages carry the agent's nickname. */
class IsSupportMessageUseCase {
    fun execute(message: Message): Boolean = message.nickname != null
}
