package com.telravia.mobile.model.mg.template

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/** A message template filled in for a customer and order: its [content], or why it can't be ([error]). */
@Parcelize
data class MGMessageTemplatePreview(
    val content: String?,
    val error: String?,
) : Queryable, Parcelable
