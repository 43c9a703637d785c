package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A customer segment.
 */
@Parcelize
data class Segment(
    val id: String,
    val name: String?,
) : Queryable, Parcelable
