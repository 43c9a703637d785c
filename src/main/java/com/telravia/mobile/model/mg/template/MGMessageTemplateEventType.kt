package com.telravia.mobile.model.mg.template

/**
 * The event a message template is made for.
 */
enum class MGMessageTemplateEventType {
    ORDER_SEND_MESSAGE,
    CUSTOMER_SEND_MESSAGE,
}
