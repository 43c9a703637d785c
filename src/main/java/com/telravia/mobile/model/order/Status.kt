package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * An order status. The nested sets are the projections the app queries.
 */
sealed class Status : Queryable, Parcelable {
    abstract val id: String
    abstract val code: String?
    abstract val name: String?

    /** A status with its group, as orders carry it. */
    @Parcelize
    data class Set1(
        override val id: String,
        val active: Boolean,
        override val code: String,
        val group: StatusGroup.Set2?,
        override val name: String,
        val ordering: Int?,
    ) : Status() {

        /** The name lists and filters show of it (as its picker titles it). */
        override fun toString(): String = name
    }

    /** A status inside its group, as the status picker lists it. */
    @Parcelize
    data class Set2(
        override val id: String,
        val active: Boolean?,
        override val code: String?,
        override val name: String?,
        val ordering: Int?,
    ) : Status() {

        /** This status as orders carry it, with [group] as its group; an unset flag counts as inactive. */
        fun toSet1(group: StatusGroup.Set1): Set1 = Set1(
            id = id,
            active = active == true,
            code = code.orEmpty(),
            group = StatusGroup.Set2(group.id, group.code, group.colors, group.name),
            name = name.orEmpty(),
            ordering = ordering,
        )
    }
}
