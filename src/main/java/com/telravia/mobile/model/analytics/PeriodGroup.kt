package com.telravia.mobile.model.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The unit of a relative period; MANUALLY stands for explicit dates.
 */
@Parcelize
enum class PeriodGroup : Parcelable {
    DAY,
    WEEK,
    MONTH,
    QUARTER,
    YEAR,
    MANUALLY,
}
