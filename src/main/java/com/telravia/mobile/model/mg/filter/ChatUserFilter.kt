package com.telravia.mobile.model.mg.filter

import com.squareup.moshi.JsonClass

/** The chat gateway's users to list: all, or those matching [search]; only active ones when [isActive]. */
@JsonClass(generateAdapter = true)
data class ChatUserFilter(
    val search: String? = null,
    val isActive: Boolean? = null,
)
