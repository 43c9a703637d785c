package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * An amount as the order list reads it; either part may be missing.
 */
@Parcelize
data class MoneyDTO(
    val amount: Double?,
    val currency: String?,
) : Queryable, Parcelable
