package com.telravia.mobile.model.data

import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The value an order holds for the delivery service's extra field with the code [field].
 */
@Parcelize
data class ExtraDataItem(
    val field: String?,
    @QueryTypes(
        QueryType(ExtraDataValue.ExtraSimpleValue::class, "ExtraSimpleValue"),
        QueryType(ExtraDataValue.ExtraChoiceValue::class, "ExtraChoiceValue"),
        QueryType(ExtraDataValue.ExtraAutoCompleteValue::class, "ExtraAutoCompleteValue"),
    )
    val value: ExtraDataValue?,
) : Queryable, Parcelable
