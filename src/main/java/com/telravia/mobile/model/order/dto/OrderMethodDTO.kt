package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The order method of an order as the order list reads it.
 */
@Parcelize
data class OrderMethodDTO(
    val id: String?,
    val code: String?,
    val name: String?,
) : Queryable, Parcelable
