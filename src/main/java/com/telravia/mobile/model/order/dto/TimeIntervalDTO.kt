package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The delivery time of an order as the order list reads it.
 */
@Parcelize
data class TimeIntervalDTO(
    val from: String?,
    val to: String?,
    val custom: String?,
) : Queryable, Parcelable
