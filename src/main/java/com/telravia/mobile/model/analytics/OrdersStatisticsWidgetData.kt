package com.telravia.mobile.model.analytics

import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.Money

/**
 * The orders of one period of an order widget (sales, income, average sale, margin): how many,
 * their total, their average and their margin, in the account's base currency.
 */
data class OrdersStatisticsWidgetData(
    val count: Int,
    val totalSumm: Money?,
    val averageSumm: Money?,
    val marginSumm: Money?,
) : Queryable
