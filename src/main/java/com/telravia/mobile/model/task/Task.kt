package com.telravia.mobile.model.task

import android.os.Parcel
import android.os.Parcelable
import com.telravia.core.android.paging.mutable.PaginationItem
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.CustomerCorporate
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.user.AbstractUser
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A task of a user or group. The nested sets are the projections the app queries.
 */
sealed class Task : Queryable, Parcelable {
    abstract val unionPerformer: AbstractUser?

    /** The performer when it is a user. */
    fun getConcretePerformer(user: User): User.Set1 = user as User.Set1

    /** The performer when it is a group. */
    fun getConcretePerformer(group: Group): Group.Set1 = group as Group.Set1

    /** The whole task, as the task screen shows and edits it; a new task has no id yet. */
    @Parcelize
    data class Set1(
        override var id: String = "",
        var text: String? = null,
        var commentary: String? = null,
        var datetime: LocalDateTime? = null,
        var complete: Boolean? = null,
        var completedAt: LocalDateTime? = null,
        var createdAt: LocalDateTime? = null,
        @field:QueryTypes(
            QueryType(User.Set1::class, "User"),
            QueryType(Group.Set1::class, "Group"),
        )
        override var unionPerformer: AbstractUser? = null,
        var customer: Customer.Set4? = null,
        var customerCorporate: CustomerCorporate.Set4? = null,
        var order: Order.Set4? = null,
        var actions: List<TaskAction>? = null,
        /** The user who created the task. */
        var user: User.Set1? = null,
        /** How many comments the task has (only the count is selected). */
        var taskComments: TaskCommentCount? = null,
    ) : Task(), PaginationItem {

        val isLocallyCreated: Boolean get() = id.isEmpty()

        /** A deep copy: edits of the copy never reach this task. */
        fun clone(): Set1 {
            val parcel = Parcel.obtain()
            try {
                writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                @Suppress("UNCHECKED_CAST")
                val creator = Set1::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Set1>
                return creator.createFromParcel(parcel)
            } finally {
                parcel.recycle()
            }
        }
    }

    /** A task as task lists show it. */
    @Parcelize
    data class Set2(
        override val id: String,
        val text: String?,
        val datetime: LocalDateTime?,
        val complete: Boolean?,
        @field:QueryTypes(
            QueryType(User.Set1::class, "User"),
            QueryType(Group.Set1::class, "Group"),
        )
        override val unionPerformer: AbstractUser?,
        /** What the user may do with the task (e.g. edit it, which ticks it off in the list). */
        val actions: List<TaskAction>? = null,
    ) : Task(), PaginationItem {

        companion object {
            /** The list row of [task], under the id [id] of the row it replaces. */
            fun fromSet1(id: String, task: Set1): Set2 =
                Set2(id, task.text, task.datetime, task.complete, task.unionPerformer, task.actions)
        }
    }
}
