/*
 * Holds every field of a customer-list filter so it can be stored and restored. The secondary
 * constructor copies a CustomerFilter into it, and toCustomerFilter builds a fresh CustomerFilter
 * from the same properties. The two link ids are plain vars outside the constructor, so neither
 * conversion carries them. They must be set on the instance after it is built, and read from it
 * before converting back. A field added to CustomerFilter is kept only if it is added to the
 * parameters and to both conversions.
 */
package com.telravia.mobile.data.room.entity

import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.model.filter.AttachmentGroup
import com.telravia.mobile.model.filter.CustomerFilter
import com.telravia.mobile.model.filter.CustomerType
import com.telravia.mobile.model.filter.TasksGroup
import com.telravia.mobile.model.other.Segment
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import java.time.LocalDate

/** A saved customer-list filter: a user's current one or one of their templates. Marks are not kept. */
class SavedCustomerFilter(
    val id: List<String>?,
    val search: String?,
    val phone: String?,
    val type: CustomerType?,
    val createdAtFrom: LocalDate?,
    val createdAtTo: LocalDate?,
    val manager: List<User.Set1>?,
    val managerGroups: List<Group.Set1>?,
    val site: List<Site>?,
    val segment: Segment?,
    val tags: List<Tag>?,
    val attachedTags: Boolean?,
    val ordersCountFrom: Int?,
    val ordersCountTo: Int?,
    val firstOrderAtFrom: LocalDate?,
    val firstOrderAtTo: LocalDate?,
    val lastOrderAtFrom: LocalDate?,
    val lastOrderAtTo: LocalDate?,
    val totalSummFrom: Double?,
    val totalSummTo: Double?,
    val costSummFrom: Double?,
    val costSummTo: Double?,
    val averageSummFrom: Double?,
    val averageSummTo: Double?,
    val attachmentGroup: AttachmentGroup?,
    val tasksGroup: TasksGroup?,
    val subscriptionsSubscribed: List<SubscridedSubscription>?,
    val email: String?,
    val discountCardNumber: String?,
    val city: String?,
    val region: String?,
    val notes: String?,
    val customFields: List<ScalarCustomFieldFilter>?,
) {

    /**
     * The arguments are positional and must follow the primary constructor's order exactly.
     * Several neighbours share a type, such as the LocalDate bounds or the Double sum bounds. A
     * swapped pair still compiles but stores each value under the other criterion.
     */
    constructor(filter: CustomerFilter) : this(
        filter.id, filter.search, filter.phone, filter.type, filter.createdAtFrom, filter.createdAtTo, filter.manager,
        filter.managerGroups, filter.site, filter.segment, filter.tags, filter.attachedTags, filter.ordersCountFrom,
        filter.ordersCountTo, filter.firstOrderAtFrom, filter.firstOrderAtTo, filter.lastOrderAtFrom,
        filter.lastOrderAtTo, filter.totalSummFrom, filter.totalSummTo, filter.costSummFrom, filter.costSummTo,
        filter.averageSummFrom, filter.averageSummTo, filter.attachmentGroup, filter.tasksGroup,
        filter.subscriptionsSubscribed, filter.email, filter.discountCardNumber, filter.city, filter.region,
        filter.notes, filter.customFields,
    )

    /**
     * Filled by neither conversion; it is set after construction when this filter is a user's
     * current one.
     */
    var userFilterId: String? = null

    /**
     * Set after construction instead when the filter belongs to one of the user's templates.
     */
    var templateFilterId: String? = null

    /**
     * Named arguments, so the order here does not matter as it does in the secondary constructor.
     * The link ids are not passed on.
     */
    fun toCustomerFilter(): CustomerFilter = CustomerFilter(
        id = id, search = search, phone = phone, type = type, createdAtFrom = createdAtFrom,
        createdAtTo = createdAtTo, manager = manager, managerGroups = managerGroups, site = site,
        segment = segment, tags = tags, attachedTags = attachedTags, ordersCountFrom = ordersCountFrom,
        ordersCountTo = ordersCountTo, firstOrderAtFrom = firstOrderAtFrom, firstOrderAtTo = firstOrderAtTo,
        lastOrderAtFrom = lastOrderAtFrom, lastOrderAtTo = lastOrderAtTo, totalSummFrom = totalSummFrom,
        totalSummTo = totalSummTo, costSummFrom = costSummFrom, costSummTo = costSummTo,
        averageSummFrom = averageSummFrom, averageSummTo = averageSummTo, attachmentGroup = attachmentGroup,
        tasksGroup = tasksGroup, subscriptionsSubscribed = subscriptionsSubscribed, email = email,
        discountCardNumber = discountCardNumber, city = city, region = region, notes = notes,
        customFields = customFields,
    )
}
