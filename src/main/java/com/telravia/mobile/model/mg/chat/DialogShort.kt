package com.telravia.mobile.model.mg.chat

import com.squareup.moshi.JsonClass
import com.telravia.graphql_builder.meta.Queryable

/** A dialog by id and whether it is still open. */
@JsonClass(generateAdapter = true)
data class DialogShort(
    val id: String,
    val isActive: Boolean,
) : Queryable
