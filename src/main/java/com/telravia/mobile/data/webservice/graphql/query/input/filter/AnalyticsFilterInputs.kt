package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.filter.AnalyticsChatsFilter
import com.telravia.mobile.model.filter.CallStatisticsFilter

/** Wire form of a chat-analytics filter: the period, and managers and channels by id. */
class AnalyticsChatsFilterDto(
    val date: RangeDateTimeFilter?,
    val managers: ObjectIDInFilter?,
    val channels: ObjectIDInFilter?,
) : FieldMapPresentable {

    constructor(filter: AnalyticsChatsFilter) : this(
        date = filter.date?.let(::RangeDateTimeFilter),
        managers = filter.managers?.takeIf { it.isNotEmpty() }?.let { managers -> ObjectIDInFilter(managers.map { it.id }) },
        channels = filter.channels?.takeIf { it.isNotEmpty() }?.let { channels -> ObjectIDInFilter(channels.map { it.id }) },
    )
}

/** Wire form of a call-statistics filter: the period, managers and their groups by id, sites by code. */
class CallStatisticsFilterDto(
    val date: RangeDateTimeFilter?,
    val managers: ObjectIDInFilter?,
    val managerGroups: ObjectIDInFilter?,
    val sites: StringInFilter?,
) : FieldMapPresentable {

    constructor(filter: CallStatisticsFilter) : this(
        date = filter.date?.let(::RangeDateTimeFilter),
        managers = filter.manager?.takeIf { it.isNotEmpty() }?.let { managers -> ObjectIDInFilter(managers.map { it.id }) },
        managerGroups = filter.managerGroup?.takeIf { it.isNotEmpty() }?.let { groups -> ObjectIDInFilter(groups.map { it.id }) },
        sites = filter.site?.takeIf { it.isNotEmpty() }?.let { sites -> StringInFilter(sites.map { it.code }) },
    )
}
