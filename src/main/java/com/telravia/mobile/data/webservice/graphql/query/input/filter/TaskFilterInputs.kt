package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.filter.RelativeDateRange
import java.time.LocalDateTime
import java.time.LocalTime

/*
 * The conditions of a task filter's wire form (TaskFilterDto). Each is built from a value that may
 * be unset; an unset value leaves every field of the condition null, which the server reads as no
 * condition.
 */

/** Date-times from the start of the first day to the end of the last day of a date range. */
class RangeDateTimeFilter(
    val gte: LocalDateTime? = null,
    val lte: LocalDateTime? = null,
) : FieldMapPresentable {

    constructor(range: RelativeDateRange?) : this(
        range?.dateFrom?.atStartOfDay(),
        range?.dateTo?.atTime(LocalTime.MAX),
    )
}

/** A task's customer whose name, phone or e-mail contains the text. */
class TaskCustomerFilter(val contains: String?) : FieldMapPresentable

/** An id equal to the value. */
class IDEqFilter(val eq: String?) : FieldMapPresentable

/** A text equal to the value. */
class StringEqFilter(val eq: String?) : FieldMapPresentable

/** A text that contains the value. */
class StringContainsFilter(val contains: String?) : FieldMapPresentable

/** An object whose id is one of the values. */
class ObjectIDInFilter(val `in`: List<String>?) : FieldMapPresentable

/** A text that is one of the values. */
class StringInFilter(val `in`: List<String?>?) : FieldMapPresentable
