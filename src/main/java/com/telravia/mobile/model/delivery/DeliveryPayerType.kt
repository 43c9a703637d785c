package com.telravia.mobile.model.delivery

/**
 * Who pays a delivery service for the delivery: the shop or the recipient.
 */
enum class DeliveryPayerType {
    SENDER,
    RECEIVER,
}
