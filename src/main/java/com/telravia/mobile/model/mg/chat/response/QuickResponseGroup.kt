package com.telravia.mobile.model.mg.chat.response

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A group of quick responses.
 */
@Parcelize
data class QuickResponseGroup(
    val id: String,
    val name: String?,
) : Queryable, Parcelable
