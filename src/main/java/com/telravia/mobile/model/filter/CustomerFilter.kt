/*
 * Holds the customer list's conditions as mutable fields that a filter screen edits in place, with
 * custom field conditions checked through FilterWCustomFields. isFilterSet and clearFilters cover
 * the same conditions: each field that clearing resets is one that isFilterSet checks, so a new
 * condition belongs in both. id, search and phone sit outside both, so clearing keeps a search,
 * and a search alone never marks the filter as set. defaultType ties the two methods together as
 * the baseline for type.
 */
package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.mobile.model.FilterWCustomFields
import com.telravia.mobile.model.app.EntityMark
import com.telravia.mobile.model.customer.subscription.SubscridedSubscription
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.customfield.ScalarCustomFieldFilter
import com.telravia.mobile.model.other.Segment
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * The filter of the customer list.
 */
@Parcelize
data class CustomerFilter(
    var id: List<String>? = null,
    var search: String? = null,
    var phone: String? = null,
    var type: CustomerType? = null,
    var createdAtFrom: LocalDate? = null,
    var createdAtTo: LocalDate? = null,
    var manager: List<User.Set1>? = null,
    var managerGroups: List<Group.Set1>? = null,
    var site: List<Site>? = null,
    var segment: Segment? = null,
    var tags: List<Tag>? = null,
    var attachedTags: Boolean? = null,
    var marks: List<EntityMark>? = null,
    var ordersCountFrom: Int? = null,
    var ordersCountTo: Int? = null,
    var firstOrderAtFrom: LocalDate? = null,
    var firstOrderAtTo: LocalDate? = null,
    var lastOrderAtFrom: LocalDate? = null,
    var lastOrderAtTo: LocalDate? = null,
    var totalSummFrom: Double? = null,
    var totalSummTo: Double? = null,
    var costSummFrom: Double? = null,
    var costSummTo: Double? = null,
    var averageSummFrom: Double? = null,
    var averageSummTo: Double? = null,
    var attachmentGroup: AttachmentGroup? = null,
    var tasksGroup: TasksGroup? = null,
    var subscriptionsSubscribed: List<SubscridedSubscription>? = null,
    var email: String? = null,
    var discountCardNumber: String? = null,
    var city: String? = null,
    var region: String? = null,
    var notes: String? = null,
    override var customFields: List<ScalarCustomFieldFilter>? = null,
    /**
     * The type the list was opened with (its tab): kept when the filter is cleared and not counted
     * as a set filter. The app's own; not sent to the CRM.
     */
    @Transient var defaultType: CustomerType? = null,
) : FilterWCustomFields(), Parcelable {

    /** The search text, phone, ids and the list's own type ([defaultType]) do not count. */
    override fun isFilterSet(): Boolean =
        type != defaultType || createdAtFrom != null || createdAtTo != null || !manager.isNullOrEmpty() ||
            !managerGroups.isNullOrEmpty() || !site.isNullOrEmpty() || segment != null ||
            !tags.isNullOrEmpty() || attachedTags != null || !marks.isNullOrEmpty() ||
            ordersCountFrom != null || ordersCountTo != null || firstOrderAtFrom != null ||
            firstOrderAtTo != null || lastOrderAtFrom != null || lastOrderAtTo != null ||
            totalSummFrom != null || totalSummTo != null || costSummFrom != null || costSummTo != null ||
            averageSummFrom != null || averageSummTo != null || attachmentGroup != null ||
            tasksGroup != null || !subscriptionsSubscribed.isNullOrEmpty() || email != null ||
            discountCardNumber != null || city != null || region != null || notes != null ||
            isCustomFieldFilterSet()

    /**
     * Resets type to defaultType rather than to null, so the list keeps its tab after a clear. For
     * example, with defaultType X and a picked type Y, isFilterSet is true; after clearing, type
     * is X again and no longer counts.
     */
    override fun clearFilters() {
        type = defaultType
        createdAtFrom = null
        createdAtTo = null
        // Lists are set to null rather than emptied; isFilterSet treats null and empty lists
        // alike, so either clears the condition.
        manager = null
        managerGroups = null
        site = null
        segment = null
        tags = null
        attachedTags = null
        marks = null
        ordersCountFrom = null
        ordersCountTo = null
        firstOrderAtFrom = null
        firstOrderAtTo = null
        lastOrderAtFrom = null
        lastOrderAtTo = null
        totalSummFrom = null
        totalSummTo = null
        costSummFrom = null
        costSummTo = null
        averageSummFrom = null
        averageSummTo = null
        attachmentGroup = null
        tasksGroup = null
        subscriptionsSubscribed = null
        // The text conditions count as set even when they hold an empty string, since isFilterSet
        // compares them only with null, so clearing has to null them.
        email = null
        discountCardNumber = null
        city = null
        region = null
        notes = null
        customFields = null
    }

    /** A copy whose lists can be changed without changing this filter. */
    fun clone(): CustomerFilter = copy()
}
