package com.telravia.mobile.model.letter

/**
 * Whose sender addresses a letter may go out from: the order's site or the customer's.
 */
enum class EmailSendersType {
    ORDER,
    CUSTOMER,
}

/** The kind of sender address a sender picker offers, under the name the picker uses. */
typealias EmailSenderType = EmailSendersType
