package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * id and code are non-null; active and name may be absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderType(
    val id: String,
    val code: String,
    val active: Boolean?,
    val name: String?,
) : Queryable, Parcelable
{
    /** The name lists and filters show of the type (as its picker titles it). */
    override fun toString(): String = name ?: code
}
