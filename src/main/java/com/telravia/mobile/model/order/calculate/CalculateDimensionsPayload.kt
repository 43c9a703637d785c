package com.telravia.mobile.model.order.calculate

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The weight and dimensions the server calculated from the order's products.
 */
@Parcelize
data class CalculateDimensionsPayload(
    val weight: Float?,
    val length: Int?,
    val width: Int?,
    val height: Int?,
) : Queryable, Parcelable {

    /** True when a positive weight came back. */
    @IgnoredOnParcel
    val isValidWeight: Boolean get() = weight != null && weight > 0

    /** True when all three dimensions came back positive. */
    @IgnoredOnParcel
    val isValidDimensions: Boolean
        get() = listOf(length, width, height).all { it != null && it > 0 }
}
