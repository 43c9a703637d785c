package com.telravia.mobile.model.room

/**
 * State of an outgoing chat message in the send queue.
 */
enum class MessageQueueStatus {
    READY_TO_BE_SENT,
    BLOCKING,
    FAILED,
}
