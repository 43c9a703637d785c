package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.user.User

/** The calls of one period, one row per manager, counted by their kind. */
data class CallsStatisticsWidgetData(
    val rows: List<Row>,
) : Queryable {

    data class Row(
        val manager: User.Set1?,
        val received: Int,
        val missed: Int,
        val outgoingAnswered: Int,
        val outgoingUnanswered: Int,
    ) : Queryable {
        val outgoing: Int get() = outgoingAnswered + outgoingUnanswered
        val total: Int get() = received + missed + outgoing
    }
}
