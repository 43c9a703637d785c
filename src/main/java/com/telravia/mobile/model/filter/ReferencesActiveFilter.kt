package com.telravia.mobile.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A filter of reference lists (statuses, stores, ...): only active entries when [active] is true.
 */
@Parcelize
data class ReferencesActiveFilter(
    val active: Boolean?,
) : Parcelable
