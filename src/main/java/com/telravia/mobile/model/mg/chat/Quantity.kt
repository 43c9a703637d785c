package com.telravia.mobile.model.mg.chat

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A quantity with its unit, as a chat message about an order names it.
 */
@Parcelize
data class Quantity(
    val value: Float,
    val unit: String?,
) : Queryable, Parcelable
