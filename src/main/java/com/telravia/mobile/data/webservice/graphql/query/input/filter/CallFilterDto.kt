/*
 * Converts the app's call filter into its wire form: each criterion becomes one nullable property,
 * and picked entities shrink to ids or codes. A selection that is null or empty is sent as null,
 * so the server applies no condition for it.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.filter.CallFilter

/**
 * Wire form of a call filter: the linked customer, managers and sites by id or code. A null
 * property means that criterion is not set.
 */
class CallFilterDto(
    val date: RangeDateTimeFilter? = null,
    val durationFrom: Int? = null,
    val durationTo: Int? = null,
    val customerId: String? = null,
    val managers: ObjectIDInFilter? = null,
    val phone: StringContainsFilter? = null,
    val results: List<CallResult>? = null,
    val sites: StringInFilter? = null,
    val transcription: StringContainsFilter? = null,
    val type: CallType? = null,
) : FieldMapPresentable {

    /**
     * Two picked managers become an ObjectIDInFilter of their two ids, while an empty manager list
     * becomes null rather than an empty in-filter. Sites and results follow the same rule. The
     * date range goes through RangeDateTimeFilter, which widens it to whole days.
     */
    constructor(callFilter: CallFilter) : this(
        date = callFilter.date?.let(::RangeDateTimeFilter),
        durationFrom = callFilter.durationFrom,
        durationTo = callFilter.durationTo,
        customerId = callFilter.customer?.id,
        managers = callFilter.manager?.takeIf { it.isNotEmpty() }?.let { managers -> ObjectIDInFilter(managers.map { it.id }) },
        phone = callFilter.phone?.let(::StringContainsFilter),
        results = callFilter.results?.takeIf { it.isNotEmpty() },
        sites = callFilter.site?.takeIf { it.isNotEmpty() }?.let { sites -> StringInFilter(sites.mapNotNull { it.code }) },
        transcription = callFilter.transcription?.let(::StringContainsFilter),
        type = callFilter.type,
    )
}
