package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The delivery service of an order as the order list reads it.
 */
@Parcelize
data class DeliveryServiceDTO(
    val id: String?,
    val code: String?,
    val name: String?,
    val active: Boolean?,
) : Queryable, Parcelable
