package com.telravia.mobile.model.customer.tag

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.other.TagColorCode
import kotlinx.parcelize.Parcelize

/**
 * A tag of the account with its colour.
 */
@Parcelize
data class Tag(
    val id: String?,
    val name: String?,
    val colorCode: TagColorCode?,
) : Queryable, Parcelable
