package com.telravia.mobile.model.order.calculate

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A privilege (loyalty level, personal discount, ...) the calculation could apply to the order.
 */
@Parcelize
data class CalculatePrivilege(
    val privilegeType: String,
    val title: String?,
    val description: String?,
) : Queryable, Parcelable
