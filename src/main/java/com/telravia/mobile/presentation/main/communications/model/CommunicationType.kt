package com.telravia.mobile.presentation.main.communications.model

/** The kind of an order's communications: letters, SMS, or chat-gateway (template) messages. */
enum class CommunicationType {
    EMAIL,
    SMS,
    MG,
}
