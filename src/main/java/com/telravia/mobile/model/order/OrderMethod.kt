package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only id is non-null, so it is the one value a parsed method always carries.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class OrderMethod(
    val id: String,
    val active: Boolean?,
    val name: String?,
) : Queryable, Parcelable
{
    /** The name lists and filters show of the method (as its picker titles it). */
    override fun toString(): String = name ?: id
}
