/*
 * Holds a task filter in the form sent to the GraphQL layer, with every property an optional
 * wrapper or enum, and converts from the app's TaskFilter model. The secondary constructor wraps
 * each plain value in its matching filter type, defaults term to ALL, and sends the tag names to
 * exactly one of attachedTags or tags depending on the attachedTags flag. DEFAULT is a filter with
 * only term set to ALL.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.telravia.field_map.presentable.FieldMapPresentable
import com.telravia.mobile.model.filter.TaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.task.TaskTerm
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaskFilterDto(
    val completedAt: RangeDateTimeFilter? = null,
    val createdAt: RangeDateTimeFilter? = null,
    val customer: TaskCustomerFilter? = null,
    val customerId: IDEqFilter? = null,
    val date: RangeDateTimeFilter? = null,
    val orderId: IDEqFilter? = null,
    val orderNumber: StringEqFilter? = null,
    val performers: ObjectIDInFilter? = null,
    val status: TaskStatus? = null,
    val text: StringContainsFilter? = null,
    val term: TaskTerm? = null,
    val attachedTags: StringInFilter? = null,
    val tags: StringInFilter? = null,
) : FieldMapPresentable {

    /**
     * Every wrapper is constructed even when its source value is null, so fields like completedAt
     * become non-null wrappers with possibly null contents; only status and term are copied
     * without a wrapper. Example: attachedTags == true with tags named a and b gives attachedTags
     * wrapping [a, b] and tags wrapping null. A false or null flag does the reverse.
     */
    constructor(taskFilter: TaskFilter) : this(
        completedAt = RangeDateTimeFilter(taskFilter.completedAt),
        createdAt = RangeDateTimeFilter(taskFilter.createdAt),
        customer = TaskCustomerFilter(taskFilter.customer),
        customerId = IDEqFilter(taskFilter.customerId),
        date = RangeDateTimeFilter(taskFilter.date),
        orderId = IDEqFilter(taskFilter.orderId),
        orderNumber = StringEqFilter(taskFilter.orderNumber),
        performers = ObjectIDInFilter(taskFilter.performers?.map { it.id }),
        status = taskFilter.status,
        text = StringContainsFilter(taskFilter.text),
        term = taskFilter.term ?: TaskTerm.ALL,
        attachedTags = StringInFilter(if (taskFilter.attachedTags == true) taskFilter.tags?.map { it.name } else null),
        tags = StringInFilter(if (taskFilter.attachedTags != true) taskFilter.tags?.map { it.name } else null),
    )

    companion object {
        val DEFAULT = TaskFilterDto(term = TaskTerm.ALL)
    }
}
