package com.telravia.mobile.model.letter

/**
 * The sender addresses of the given kinds.
 */
data class EmailSendersFilter(
    val types: List<EmailSenderType>,
)
