package com.telravia.mobile.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which stores to list: only [active] ones when set, and only those of the sites in [site].
 */
@Parcelize
data class StoreFilter(
    var active: Boolean? = null,
    var site: List<String>? = null,
) : Parcelable
