package com.telravia.mobile.model.order.delivery

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * The delivery time of an order: a range [from]..[to] ("HH:mm") or, in [custom], free text.
 */
@Parcelize
data class TimeInterval(
    var from: String? = null,
    var to: String? = null,
    var custom: String? = null,
) : Queryable, Parcelable
