package com.telravia.mobile.presentation.main.communications.list.items

import com.telravia.mobile.model.letter.Letter
import com.telravia.mobile.model.mg.message.MGMessage
import com.telravia.mobile.model.sms.Sms

/** A row of the communication list; its class picks the row's view binder. */
sealed class CommItem {

    data class CommLetter(val letter: Letter) : CommItem()

    data class CommSms(val sms: Sms) : CommItem()

    data class CommMGMessage(val message: MGMessage) : CommItem()
}
