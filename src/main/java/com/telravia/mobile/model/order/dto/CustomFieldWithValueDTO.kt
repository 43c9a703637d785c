package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A custom field value of an order as the order list reads it.
 */
@Parcelize
data class CustomFieldWithValueDTO(
    val code: String,
    val value: String?,
) : Queryable, Parcelable
