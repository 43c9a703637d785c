package com.telravia.mobile.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which product groups to list: [active] ones, the children of [parent] or the groups of level
 * [lvl], of the sites in [site].
 */
@Parcelize
data class ProductGroupFilter(
    var active: Boolean? = null,
    var parent: String? = null,
    var lvl: Int? = null,
    var site: List<String>? = null,
) : Parcelable
