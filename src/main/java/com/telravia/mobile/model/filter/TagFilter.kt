package com.telravia.mobile.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Tags whose name contains [name]; a null name asks for every tag.
 */
@Parcelize
data class TagFilter(
    val name: String?,
) : Parcelable
