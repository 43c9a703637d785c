/*
 * Carries usage figures as four required Ints and an isFree flag, parsed by Moshi.
 */
package com.telravia.mobile.model.accountdata

import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageStats(
    val count: Int,
    val isFree: Boolean,
    val left: Int,
    val limit: Int,
    val percent: Int
) : Queryable
