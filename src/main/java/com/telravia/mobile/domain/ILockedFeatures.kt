package com.telravia.mobile.domain

/** Features the account's tariff doesn't include, each with its explanation dialog. */
interface ILockedFeatures {

    enum class Type {
        DELIVERY_ROUTE,
        TASKS_TAGS,
        TASKS_COMMENTS,
        CALLS_TAGS,
        CALLS_TRANSCRIPTION,
        QR_CODE,
        OVERDUE_DIALOGS_CHANNELS,
        OVERDUE_DIALOGS_USERS,
    }
}
