package com.telravia.mobile.model.customer.subscription

/**
 * The channel a subscription category sends through.
 */
enum class MessageChannelEnum {
    EMAIL,
    SMS,
    WABA,
}
