/*
 * Holds the mutable criteria for a task search and travels between Android components as a
 * Parcelable. Callers set fields directly, or start from a companion preset built around the
 * current user. isFilterSet reports whether anything narrows the search, and clearFilters resets
 * it. getRelativeDatesList returns the non-null date ranges as one list, and synchronizeDate is
 * kept out of the parcel.
 */
package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.FilterWithRelativeDates
import com.telravia.mobile.model.HasRelativeDate
import com.telravia.mobile.model.customer.tag.Tag
import com.telravia.mobile.model.task.TaskTerm
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import java.time.LocalDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskFilter(
    var completedAt: RelativeDateRange? = null,
    var createdAt: RelativeDateRange? = null,
    var customer: String? = null,
    var customerId: String? = null,
    var date: RelativeDateRange? = null,
    var orderId: String? = null,
    var orderNumber: String? = null,
    @field:QueryTypes(
        QueryType(name = "User", kClass = User.Set1::class),
        QueryType(name = "Group", kClass = Group.Set1::class)
    )
    var performers: List<AbstractUser>? = null,
    var status: TaskStatus? = null,
    var term: TaskTerm = TaskTerm.ALL,
    var text: String? = null,
    var attachedTags: Boolean? = null,
    var tags: List<Tag>? = null,
) : Parcelable, Filter, FilterWithRelativeDates {

    /**
     * Declared in the body rather than the constructor and marked ignored, so it is never written
     * to the parcel and reads back as null after restoring.
     */
    @IgnoredOnParcel
    override var synchronizeDate: LocalDate? = null

    /**
     * Returns null when performers is null. Otherwise it joins user nicknames and group names with
     * commas: a user "lead" and a group "Ops" give "lead, Ops", and any other user type adds an
     * empty entry.
     */
    fun getPerformersSimple() = performers?.joinToString(", ") {
        when (it) {
            is User -> (it as User.Set1).nickName
            is Group -> (it as Group.Set1).name
            else -> ""
        }.toString()
    }

    override fun getRelativeDatesList(): List<HasRelativeDate> = listOfNotNull(
        completedAt,
        createdAt,
        date
    )

    /**
     * Checks only the date ranges, customer, orderNumber, performers, status and tags. An empty
     * performers list still counts as set, but empty tags do not.
     */
    override fun isFilterSet(): Boolean {
        return completedAt?.isSet() == true ||
                createdAt?.isSet() == true ||
                !customer.isNullOrEmpty() ||
                date?.isSet() == true ||
                !orderNumber.isNullOrEmpty() ||
                performers != null ||
                status != null ||
                !tags.isNullOrEmpty()
    }

    /**
     * Leaves term, customerId and orderId as they are.
     */
    override fun clearFilters() {
        completedAt = null
        createdAt = null
        customer = null
        date = null
        orderNumber = null
        performers = null
        status = null
        text = null
        attachedTags = null
        tags = null
    }

    companion object {
        fun getMyTasks(meUser: User.Set1) = TaskFilter(
            performers = listOf(meUser)
        )

        fun getMyCompletedTasks(meUser: User.Set1) = TaskFilter(
            performers = listOf(meUser),
            status = TaskStatus.COMPLETED
        )

        fun getMyOpenTasks(meUser: User.Set1) = TaskFilter(
            performers = listOf(meUser),
            status = TaskStatus.PERFORMING
        )

        /**
         * Expired means still performing, with the PREVIOUS term.
         */
        fun getMyExpiredTasks(meUser: User.Set1) = TaskFilter(
            performers = listOf(meUser),
            status = TaskStatus.PERFORMING,
            term = TaskTerm.PREVIOUS
        )
    }
}
