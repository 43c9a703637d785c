package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.analytics.AnalyticsPeriod
import com.telravia.mobile.model.analytics.AnalyticsSwitch
import com.telravia.mobile.model.analytics.AnalyticsWidget

/**
 * One widget on a user's analytics screen. An id of 0 asks the database for a new id on insert;
 * filterId names the widget's saved analytics filter, if any.
 */
data class SavedAnalyticsWidget(
    val id: Long,
    val host: String?,
    val userId: String?,
    val name: String?,
    val type: AnalyticsWidget.Type?,
    val switchKey: AnalyticsSwitch?,
    val isExpanded: Boolean,
    val position: Int,
    val filterId: String?,
    val period: AnalyticsPeriod?,
)
