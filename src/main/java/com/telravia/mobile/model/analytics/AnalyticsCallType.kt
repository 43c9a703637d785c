package com.telravia.mobile.model.analytics

/**
 * The kind of call a calls analytics widget counts: incoming answered or missed, outgoing
 * answered or not.
 */
enum class AnalyticsCallType {
    RECEIVED,
    MISSED,
    OUTGOING_ANSWERED,
    OUTGOING_UNANSWERED,
}
