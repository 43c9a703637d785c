package com.telravia.mobile.model.other

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The site of an order as the order list reads it.
 */
@Parcelize
data class SiteDTO(
    val id: String?,
    val code: String?,
    val name: String?,
) : Queryable, Parcelable
