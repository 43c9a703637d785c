package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.mobile.model.sms.SmsTemplateEventType
import kotlinx.parcelize.Parcelize

/**
 * Which SMS templates a picker offers: active ones, bound to one of [event] when it is set.
 */
@Parcelize
data class SmsTemplateFilter(
    val active: Boolean,
    val event: List<SmsTemplateEventType>? = null,
) : Parcelable {

    companion object {
        /** Active templates bound to the order-sends-message event. */
        fun orderSendMessage(): SmsTemplateFilter = SmsTemplateFilter(
            active = true,
            event = listOf(SmsTemplateEventType.ORDER_SEND_MESSAGE),
        )

        /** Active templates bound to the customer-sends-message event. */
        fun customerSendMessage(): SmsTemplateFilter = SmsTemplateFilter(
            active = true,
            event = listOf(SmsTemplateEventType.CUSTOMER_SEND_MESSAGE),
        )
    }
}
