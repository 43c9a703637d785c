package com.telravia.mobile.model.sms

/**
 * The event an SMS template is made for.
 */
enum class SmsTemplateEventType {
    ORDER_SEND_MESSAGE,
    CUSTOMER_SEND_MESSAGE,
}
