package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.channel.MGChannel

/**
 * How many dialogs ended in a completed order: [conversion] over all channels, and one row per
 * channel.
 */
data class DialogToSalesConversionWidgetData(
    val conversion: Float,
    val rows: List<Row>,
) : Queryable {

    /** The dialogs of one channel and the completed orders they brought. */
    data class Row(
        val channel: MGChannel,
        val conversionPercent: Float,
        val completedOrdersCount: Int,
        val dialogsCount: Int,
    ) : Queryable
}
