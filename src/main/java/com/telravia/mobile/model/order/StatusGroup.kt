package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A group of order statuses with its colours.
 */
sealed class StatusGroup : Queryable, Parcelable {
    abstract val id: String
    abstract val code: String?
    abstract val colors: StatusGroupColors
    abstract val name: String?

    /** A group with its statuses, as the status picker lists it. */
    @Parcelize
    data class Set1(
        override val id: String,
        override val code: String?,
        override val colors: StatusGroupColors,
        override val name: String?,
        val ordering: Int?,
        var statuses: List<Status.Set2>?,
    ) : StatusGroup()

    /** A group without its statuses. */
    @Parcelize
    data class Set2(
        override val id: String,
        override val code: String?,
        override val colors: StatusGroupColors,
        override val name: String?,
    ) : StatusGroup()
}
