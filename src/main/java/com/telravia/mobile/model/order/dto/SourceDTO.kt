package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The source of an order as the order list reads it.
 */
@Parcelize
data class SourceDTO(
    val name: String?,
    val medium: String?,
    val campaign: String?,
    val keyword: String?,
    val adContent: String?,
) : Queryable, Parcelable
