package com.telravia.mobile.model.settings

import com.squareup.moshi.JsonClass
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A delivery time interval offered in orders; only active ones are offered.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SettingsDeliveryTimeRange(
    val from: String?,
    val to: String?,
    val active: Boolean?,
) : Queryable, Parcelable
