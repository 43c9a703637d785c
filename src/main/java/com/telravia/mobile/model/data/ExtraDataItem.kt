package com.telravia.mobile.model.data

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The value an order holds for the delivery service's extra field with the code [field].
 */
@Parcelize
data class ExtraDataItem(
    val field: String?,
    val value: ExtraDataValue?,
) : Queryable, Parcelable
