/*
 * Defines two JSON shapes of overdue-dialogs widget data, each read by a generated Moshi adapter
 * and marked queryable.
 */
package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

interface DialogsOverdueStatsWidgetData {

    /**
     * Only totalValue must be present; both distribution lists may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Set1(
        val totalValue: Int,
        val channelDistribution: List<DialogOverdueStatsWidgetDataByChannelRow>?,
        val userDistribution: List<DialogOverdueStatsWidgetDataByUserRow>?,
    ) : Queryable

    @JsonClass(generateAdapter = true)
    class Set2(
        val totalValue: Int,
    ) : Queryable
}
