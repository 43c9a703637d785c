package com.telravia.mobile.domain

/** Features the account's tariff doesn't include, each with its explanation dialog. */
interface ILockedFeatures {

    enum class Type {
        LOCKED_FEATURE_DELIVERY_ROUTE,
        LOCKED_FEATURE_TASKS_TAGGING,
        LOCKED_FEATURE_TASKS_COMMENTS,
        LOCKED_FEATURE_CALLS_TAGGING,
        LOCKED_FEATURE_CALLS_TRANSCRIPTION,
        LOCKED_FEATURE_QR_CODE,
        LOCKED_FEATURE_OVERDUE_DIALOGS_CHANNELS,
        LOCKED_FEATURE_OVERDUE_DIALOGS_USERS,
    }
}
