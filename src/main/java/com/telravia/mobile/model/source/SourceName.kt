package com.telravia.mobile.model.source

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A value of the order source's name, as order filters pick it.
 */
@Parcelize
data class SourceName(
    val name: String,
) : Queryable, Parcelable
