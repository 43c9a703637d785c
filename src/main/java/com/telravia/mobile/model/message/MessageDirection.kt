package com.telravia.mobile.model.message

/**
 * Whether a letter or SMS came in or went out.
 */
enum class MessageDirection {
    INCOMING,
    OUTGOING,
}
