package com.telravia.mobile.model.customfield

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A condition on one custom field: an exact [value], or a range [gte]..[lte] (numbers or dates as
 * text), or a period relative to today.
 */
@Parcelize
data class ScalarCustomFieldFilter(
    override val code: String,
    override var value: String? = null,
    var gte: String? = null,
    var lte: String? = null,
    var relativeDate: AnalyticsPeriodRelative? = null,
) : CustomFieldValue, Queryable, Parcelable {

    @IgnoredOnParcel
    override val dictionaryValue: List<CustomDictionaryElement>? get() = null

    @IgnoredOnParcel
    override val isMultiselectEnabled: Boolean get() = false

    /** True when any part of the condition is set. */
    val isSet: Boolean get() = value != null || gte != null || lte != null || relativeDate != null
}
