package com.telravia.mobile.model.offer

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A price type of the account (base price, wholesale, ...).
 */
@Parcelize
data class PriceType(
    val id: String,
    val code: String?,
    val name: String?,
    val base: Boolean?,
) : Queryable, Parcelable
