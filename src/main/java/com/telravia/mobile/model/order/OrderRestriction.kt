/*
 * Holds an order restriction, in which actions and fields are required lists and reason is
 * optional, as its JSON adapter enforces.
 */
package com.telravia.mobile.model.order

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.app.Restriction
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderRestriction(
    override val actions: List<OrderAction>,
    override val fields: List<String>,
    override val reason: String?,
) : Restriction<OrderAction>, Queryable, Parcelable
