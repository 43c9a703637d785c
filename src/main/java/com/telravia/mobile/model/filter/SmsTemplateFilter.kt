package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.mobile.model.letter.LetterTemplateEventType
import kotlinx.parcelize.Parcelize

/**
 * Which SMS templates the template picker lists: active ones or all, optionally only those bound
 * to the given events.
 */
@Parcelize
data class SmsTemplateFilter(
    val active: Boolean,
    val event: List<LetterTemplateEventType>? = null,
) : Parcelable {

    companion object {
        /** Active templates bound to the order-sends-message event. */
        fun orderSendMessage(): SmsTemplateFilter = SmsTemplateFilter(
            active = true,
            event = listOf(LetterTemplateEventType.ORDER_SEND_MESSAGE)
        )

        /** Active templates bound to the customer-sends-message event. */
        fun customerSendMessage(): SmsTemplateFilter = SmsTemplateFilter(
            active = true,
            event = listOf(LetterTemplateEventType.CUSTOMER_SEND_MESSAGE)
        )
    }
}
