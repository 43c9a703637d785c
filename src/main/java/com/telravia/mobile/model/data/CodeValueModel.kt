package com.telravia.mobile.model.data

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** A value the CRM keeps under a [code], as an entity's id in an outside system. */
@Parcelize
@JsonClass(generateAdapter = true)
data class CodeValueModel(
    val code: String,
    val value: String?,
) : Queryable, Parcelable
